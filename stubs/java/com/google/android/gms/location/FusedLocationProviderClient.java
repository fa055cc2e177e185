/*
 * Stand-in for Google Play services' com.google.android.gms.location.FusedLocationProviderClient
 * (play-services-location). Why: the fused location provider only works through Google Play
 * services on a device, which cannot run here. This client answers from Android's
 * LocationManager: the last known location (GPS, then network, then fused, then passive).
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {
    private static final String FUSED_PROVIDER = "fused";

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    private LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The device's last known location, or null if there is none or no permission. */
    public Task<Location> getLastLocation() {
        Location found = null;
        LocationManager manager = manager();
        if (manager != null) {
            String[] providers = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
                    FUSED_PROVIDER, LocationManager.PASSIVE_PROVIDER};
            for (String provider : providers) {
                try {
                    found = manager.getLastKnownLocation(provider);
                } catch (SecurityException e) {
                    found = null;
                    break;
                } catch (IllegalArgumentException e) {
                    found = null; // no such provider on this device
                }
                if (found != null) {
                    break;
                }
            }
        }
        return Tasks.forResult(found);
    }
}
