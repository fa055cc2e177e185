/*
 * Stand-in for Google Play services' com.google.android.gms.location.FusedLocationProviderClient
 * (play-services-location). Why: the fused location provider only works through Google Play
 * services on a device, which cannot run here. This client answers from Android's
 * LocationManager: the last known location (GPS, then network, then fused, then passive), and
 * updates from one enabled provider.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private static final String FUSED_PROVIDER = "fused";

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

    /** Sends each new fix as a LocationResult to the callback, on the given looper. */
    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        LocationManager manager = manager();
        String provider = manager == null ? null : pickProvider(manager, request.getPriority());
        if (provider == null) {
            return Tasks.forResult(null);
        }
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        if (looper == null) {
            looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        }
        try {
            manager.requestLocationUpdates(provider, request.getInterval(), 0f, listener, looper);
            listeners.put(callback, listener);
        } catch (SecurityException e) {
            // No location permission: no updates.
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        LocationManager manager = manager();
        if (listener != null && manager != null) {
            manager.removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }

    /** High accuracy prefers GPS; other priorities prefer the network; passive if none is on. */
    private static String pickProvider(LocationManager manager, int priority) {
        String[] order = priority == LocationRequest.PRIORITY_HIGH_ACCURACY
                ? new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}
                : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER};
        for (String provider : order) {
            try {
                if (manager.isProviderEnabled(provider)) {
                    return provider;
                }
            } catch (IllegalArgumentException e) {
                // no such provider
            }
        }
        return manager.getAllProviders().contains(LocationManager.PASSIVE_PROVIDER)
                ? LocationManager.PASSIVE_PROVIDER : null;
    }
}
