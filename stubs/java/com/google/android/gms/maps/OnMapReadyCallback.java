/*
 * Stand-in for Google Maps' com.google.android.gms.maps.OnMapReadyCallback (play-services-maps).
 * Why: the real Maps SDK only works through Google Play services on a device, which cannot run
 * here.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
