/*
 * Stand-in for Google Maps, which cannot run here: it keeps what the app hands it and draws no map.
 */
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the markers and polylines added, the map type, the camera, the info-window adapter and the
 * listeners. The click, long click and drag methods at the end stand for the user's gestures on
 * the map that is not drawn, and call the listeners as the map would.
 */
public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnInfoWindowLongClickListener {
        void onInfoWindowLongClick(Marker marker);
    }

    public interface OnInfoWindowCloseListener {
        void onInfoWindowClose(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private int mapType = MAP_TYPE_NORMAL;
    private CameraPosition cameraPosition;
    private boolean myLocationEnabled;
    private String contentDescription;
    private InfoWindowAdapter infoWindowAdapter;
    private OnMarkerClickListener onMarkerClickListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private OnInfoWindowLongClickListener onInfoWindowLongClickListener;
    private OnInfoWindowCloseListener onInfoWindowCloseListener;
    private OnMarkerDragListener onMarkerDragListener;
    private Marker infoWindowMarker;
    private View infoWindow;
    private Marker draggedMarker;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    /** Removes every marker and polyline, and closes the open info window. */
    public void clear() {
        markers.clear();
        polylines.clear();
        infoWindowMarker = null;
        infoWindow = null;
    }

    /**
     * getMarkers and getPolylines exist only in this stub; the real GoogleMap offers no list of
     * the markers and polylines added to it.
     */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(polylines);
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Moves the camera at once, then reports the animation finished. */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        // durationMs is ignored and onCancel is never called in this stub, unlike Google Maps,
        // which moves the camera over durationMs and calls onFinish later, or onCancel when the
        // animation is interrupted.
        cameraPosition = update.position;
        if (callback != null) {
            callback.onFinish();
        }
    }

    public CameraPosition getCameraPosition() {
        // Null in this stub until animateCamera or clickMarker first moves the camera, unlike
        // Google Maps, which always reports a camera position.
        return cameraPosition;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setContentDescription(String description) {
        contentDescription = description;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    public void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener listener) {
        onInfoWindowLongClickListener = listener;
    }

    public void setOnInfoWindowCloseListener(OnInfoWindowCloseListener listener) {
        onInfoWindowCloseListener = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        onMarkerDragListener = listener;
    }

    /**
     * Opens the marker's info window, closing any other: the adapter's whole window, else its
     * contents, else (null) the default window.
     */
    public void showInfoWindow(Marker marker) {
        if (infoWindowMarker != null && infoWindowMarker != marker && onInfoWindowCloseListener != null) {
            onInfoWindowCloseListener.onInfoWindowClose(infoWindowMarker);
        }
        View view = null;
        if (infoWindowAdapter != null) {
            view = infoWindowAdapter.getInfoWindow(marker);
            if (view == null) {
                view = infoWindowAdapter.getInfoContents(marker);
            }
        }
        infoWindowMarker = marker;
        infoWindow = view;
    }

    public boolean isInfoWindowShown(Marker marker) {
        return marker == infoWindowMarker;
    }

    /** The view of the open info window, or null for none or for the default window. */
    public View getInfoWindow() {
        return infoWindow;
    }

    /** A tap on a marker: unless the listener consumes it, the camera centres on it and its window opens. */
    public void clickMarker(Marker marker) {
        if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) {
            return;
        }
        float zoom = cameraPosition == null ? 0 : cameraPosition.zoom;
        cameraPosition = new CameraPosition(marker.getPosition(), zoom);
        if (marker.getTitle() != null) {
            marker.showInfoWindow();
        }
    }

    /** A tap on the open info window. */
    public void clickInfoWindow() {
        if (infoWindowMarker != null && onInfoWindowClickListener != null) {
            onInfoWindowClickListener.onInfoWindowClick(infoWindowMarker);
        }
    }

    /** A long press on the open info window. */
    public void longClickInfoWindow() {
        if (infoWindowMarker != null && onInfoWindowLongClickListener != null) {
            onInfoWindowLongClickListener.onInfoWindowLongClick(infoWindowMarker);
        }
    }

    /** A long press that picks up a draggable marker. */
    public void startDrag(Marker marker) {
        if (!marker.isDraggable()) {
            return;
        }
        draggedMarker = marker;
        if (onMarkerDragListener != null) {
            onMarkerDragListener.onMarkerDragStart(marker);
        }
    }

    /** Moves the marker that is picked up. */
    public void dragTo(LatLng position) {
        if (draggedMarker == null) {
            return;
        }
        draggedMarker.setPosition(position);
        if (onMarkerDragListener != null) {
            onMarkerDragListener.onMarkerDrag(draggedMarker);
        }
    }

    /** Lets go of the marker that is picked up. */
    public void endDrag() {
        Marker marker = draggedMarker;
        draggedMarker = null;
        if (marker != null && onMarkerDragListener != null) {
            onMarkerDragListener.onMarkerDragEnd(marker);
        }
    }
}
