/*
 * Stand-in for Google Maps, which cannot run here: it keeps what the app hands it and draws no map.
 */
package com.google.android.gms.maps.model;

import java.util.List;

/** A line through its points, drawn in order. */
public final class Polyline {
    private final PolylineOptions options;

    /**
     * The real Polyline has no public constructor.
     */
    public Polyline(PolylineOptions options) {
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }

    public float getWidth() {
        return options.getWidth();
    }

    public int getColor() {
        return options.getColor();
    }
}
