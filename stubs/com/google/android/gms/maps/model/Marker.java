/*
 * Stand-in for Google Maps, which cannot run here: it keeps what the app hands it and draws no map.
 */
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

/** A marker on one map, made from its options; a drag moves it. */
public final class Marker {
    private final GoogleMap map;
    private final MarkerOptions options;
    private LatLng position;

    /**
     * The real Marker has no public constructor.
     */
    public Marker(GoogleMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
        this.position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    /**
     * Exists only in the stub; the real Marker has no icon getter.
     */
    public BitmapDescriptor getIcon() {
        return options.getIcon();
    }

    public boolean isDraggable() {
        return options.isDraggable();
    }

    /** Asks the map's info-window adapter for the window again and shows it. */
    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public boolean isInfoWindowShown() {
        return map.isInfoWindowShown(this);
    }
}
