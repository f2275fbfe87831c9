/*
 * Stand-in for Google Maps, which cannot run here: it keeps what the app hands it and draws no map.
 */
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean zoomControlsEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }
}
