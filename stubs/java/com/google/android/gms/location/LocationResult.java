/*
 * Stand-in for Google Play services' com.google.android.gms.location.LocationResult
 * (play-services-location). Why: the fused location provider only works through Google Play
 * services on a device, which cannot run here. The fixes of one delivery, oldest first.
 */
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

public final class LocationResult {
    private final List<Location> locations;

    LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public List<Location> getLocations() {
        return locations;
    }
}
