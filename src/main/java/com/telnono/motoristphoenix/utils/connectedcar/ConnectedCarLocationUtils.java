package com.telnono.motoristphoenix.utils.connectedcar;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import app.location.LocationProvider;

/**
 * Position used by the connected-car screens to look for stations: the phone travels in the car, so
 * its last known location stands for the car's.
 */
public final class ConnectedCarLocationUtils {

    private ConnectedCarLocationUtils() {
    }

    /**
     * The last location of the fused provider, else the newest last-known fix of the GPS and network
     * providers; null without location permission or without any fix.
     */
    public static Location getLastKnownLocation(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        Location location = null;
        try {
            location = LocationProvider.getLastLocation();
        } catch (RuntimeException e) {
            // the fused provider is not available; fall back to the platform providers
        }
        if (location != null) {
            return location;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location candidate = manager.getLastKnownLocation(provider);
            if (candidate != null && (best == null || candidate.getTime() > best.getTime())) {
                best = candidate;
            }
        }
        return best;
    }
}
