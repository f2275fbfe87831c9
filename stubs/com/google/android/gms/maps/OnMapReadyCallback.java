/*
 * Stand-in for Google Maps, which cannot run here: it keeps what the app hands it and draws no map.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
