/*
 * Checks each photo gallery screen on the JVM under Robolectric. The single test calls check once
 * per gallery. check opens the gallery through its launcher entry, presses the forward and back
 * buttons, and compares the drawable shown and the caption text with the expected values. Screens
 * provides the launching and the drawable lookup.
 */
package com.ejemplo.perico.seguradetoro;

import android.view.View;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

/**
 * Asks the fragment for its map and waits for the fragment's view to be laid out. When both are
 * ready, it calls the listener's onMapReady once, so the listener may use the map's size.
 */
public class OnMapAndViewReadyListener implements OnGlobalLayoutListener, OnMapReadyCallback {

    /**
     * Called once the map is ready and its view has been laid out.
     */
    public interface OnGlobalLayoutAndMapReadyListener {
        void onMapReady(GoogleMap googleMap);
    }

    private final View mapView;
    private final OnGlobalLayoutAndMapReadyListener devCallback;

    private boolean isViewReady;
    private boolean isMapReady;
    /**
     * Kept because the layout may finish after the map arrives; the listener is then called from
     * onGlobalLayout with this stored map.
     */
    private GoogleMap googleMap;

    public OnMapAndViewReadyListener(SupportMapFragment mapFragment,
            OnGlobalLayoutAndMapReadyListener devCallback) {
        this.mapView = mapFragment.getView();
        this.devCallback = devCallback;
        // A view that already has a size has been laid out.
        if (mapView.getWidth() != 0 && mapView.getHeight() != 0) {
            isViewReady = true;
        } else {
            mapView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        isMapReady = true;
        fireCallbackIfReady();
    }

    @Override
    public void onGlobalLayout() {
        // Unregisters before setting the flag, so later layout passes (one runs on every resize)
        // do not reach fireCallbackIfReady and call the listener again.
        mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        isViewReady = true;
        fireCallbackIfReady();
    }

    private void fireCallbackIfReady() {
        if (isViewReady && isMapReady) {
            devCallback.onMapReady(googleMap);
        }
    }
}
