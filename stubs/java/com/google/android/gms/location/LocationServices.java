/*
 * Stand-in for Google Play services' com.google.android.gms.location.LocationServices
 * (play-services-location). Why: the fused location provider only works through Google Play
 * services on a device, which cannot run here. Its client here asks Android's LocationManager.
 */
package com.google.android.gms.location;

import android.app.Activity;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
