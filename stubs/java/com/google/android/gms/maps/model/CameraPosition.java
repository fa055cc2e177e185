/*
 * Stand-in for Google Maps' com.google.android.gms.maps.model.CameraPosition (play-services-maps).
 * Why: the real Maps SDK only works through Google Play services on a device, which cannot run
 * here. A plain value class: where the camera looks and how close.
 */
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
