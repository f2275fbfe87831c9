/*
 * Stand-in for Google Maps, which cannot run here: it keeps what the app hands it and draws no map.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** An icon: a drawable resource id, or a bitmap (then the id is 0). */
public final class BitmapDescriptor {
    private final int resourceId;
    private final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }

    /**
     * The real descriptor is opaque; this getter exists only in the stub.
     */
    public int getResourceId() {
        return resourceId;
    }
}
