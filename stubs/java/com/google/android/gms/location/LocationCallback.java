/*
 * Stand-in for Google Play services' com.google.android.gms.location.LocationCallback
 * (play-services-location). Why: the fused location provider only works through Google Play
 * services on a device, which cannot run here.
 */
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult locationResult) {
    }
}
