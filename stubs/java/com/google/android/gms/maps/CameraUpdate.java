/*
 * Stand-in for Google Maps' com.google.android.gms.maps.CameraUpdate (play-services-maps).
 * Why: the real Maps SDK only works through Google Play services on a device, which cannot run
 * here. A camera move: a new target, a new zoom, or both (made by CameraUpdateFactory).
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    /** New target, or null to keep the current one. */
    final LatLng target;
    /** New zoom, or NaN to keep the current one. */
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
