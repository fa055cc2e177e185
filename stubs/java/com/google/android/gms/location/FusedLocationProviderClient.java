/*
 * Stand-in for Google Play services' com.google.android.gms.location.FusedLocationProviderClient
 * (play-services-location). Why: the fused location provider only works through Google Play
 * services on a device, which cannot run here. This client answers from Android's
 * LocationManager: the last known location (GPS, then network, then fused, then passive), and
 * for location updates that location at once, then each fix LocationManager reports.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private static final String FUSED_PROVIDER = "fused";

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
            FUSED_PROVIDER, LocationManager.PASSIVE_PROVIDER};

    private final Context context;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    private LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The device's last known location, or null if there is none or no permission. */
    public Task<Location> getLastLocation() {
        return Tasks.forResult(lastKnown());
    }

    private Location lastKnown() {
        Location found = null;
        LocationManager manager = manager();
        if (manager != null) {
            for (String provider : PROVIDERS) {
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
        return found;
    }

    /**
     * Hands the callback the last known location at once, then each fix that LocationManager
     * reports for the request's interval, on the looper (the calling thread's when null).
     */
    public void requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        Location last = lastKnown();
        if (last != null) {
            callback.onLocationResult(new LocationResult(Collections.singletonList(last)));
        }
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
            }
        };
        listeners.put(callback, listener);
        for (String provider : PROVIDERS) {
            try {
                manager().requestLocationUpdates(provider, request.interval, 0f, listener,
                        looper != null ? looper : Looper.myLooper());
            } catch (IllegalArgumentException e) {
                // no such provider on this device
            }
        }
    }

    public void removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            manager().removeUpdates(listener);
        }
    }
}
