package com.cynovia.common.util;

import android.content.Context;
import android.location.LocationManager;

import com.telnono.motoristphoenix.MotoristApplication;

/**
 * Whether the device's location services are on.
 */
public final class LocationUtils {

    /** Accuracy value for a fix whose accuracy is not known. */
    public static final int UNKNOWN = -1;

    private LocationUtils() {
    }

    /** GPS or network location is on. */
    public static boolean isLocationEnabled() {
        Context context = MotoristApplication.getInstance();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static boolean isGpsEnabled() {
        Context context = MotoristApplication.getInstance();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
