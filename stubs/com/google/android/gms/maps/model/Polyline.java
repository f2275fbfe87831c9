/*
 * Stand-in for Google Maps, which cannot run here: it keeps what the app hands it and draws no map.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/** A line through its points, drawn in order. */
public final class Polyline {
    private final List<LatLng> points;
    private final float width;
    private final int color;

    public Polyline(PolylineOptions options) {
        points = new ArrayList<>(options.getPoints());
        width = options.getWidth();
        color = options.getColor();
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }
}
