/*
 * Gives the locator tests a device position. The single static method grants both location
 * permissions and enables the GPS and network providers. It then simulates a GPS fix at the given
 * point and stores a copy as the passive provider's last known location. The class has no state of
 * its own; everything it sets lives in Robolectric's shadows of the application and the location
 * manager.
 */
package com.cynovia.common.ui.shellmap;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.robolectric.RuntimeEnvironment;

/**
 * What the locator tests set besides the market (ui.home.MarketState) and read through
 * account.Screens: the device position.
 */
public final class LocatorRun {

    /**
     * Only static use; no instances.
     */
    private LocatorRun() {
    }

    /** The device position as the location service reports it, location permission granted. */
    public static void placeDevice(double latitude, double longitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION");
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(manager).simulateLocation(location);
        // The copy keeps the point, accuracy and time and changes only the provider, so a lookup
        // of the passive last-known location gives the same point as the GPS fix.
        Location passive = new Location(location);
        passive.setProvider(LocationManager.PASSIVE_PROVIDER);
        shadowOf(manager).setLastKnownLocation(LocationManager.PASSIVE_PROVIDER, passive);
    }
}
