/*
 * Once the app holds fine or coarse location permission, the watcher registers itself as a
 * listener on every enabled location provider. On each fix it builds a new LocationCondition,
 * fills it through acquire and hands its JSON to the injector's client under the LOCATION filter.
 * The fix passed in is not read; the condition gathers its own values. hook and unhook pair up
 * through the hooked flag, so a second hook does not register twice and unhook does nothing until
 * a hook has succeeded. Updates are delivered on the looper of the injected handler.
 */
package com.applause.android.conditions.location;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;

import com.applause.android.conditions.ManifestProvider;
import com.applause.android.inject.DaggerInjector;
import com.applause.android.protocol.model.BootstrapConfiguration.Filter;

import javax.inject.Inject;

/**
 * Reports the location condition when the device moves (at most once a minute, 100 m apart).
 */
public class LocationConditionWatcher implements LocationListener {

    /**
     * 60 * 1000 = 60,000 ms. It is evaluated as an int and widened to long, and it is passed as
     * the minimum time between updates.
     */
    static final long MIN_TIME_MS = 60 * 1000;
    static final float MIN_DISTANCE_M = 100;

    /**
     * The constructor fills these fields through the injector. locationManager can still be null,
     * which hook checks before using it.
     */
    @Inject LocationManager locationManager;
    @Inject TelephonyManager telephonyManager;
    @Inject ManifestProvider manifestProvider;
    @Inject Handler handler;

    /**
     * Set only after every enabled provider has been asked for updates without a
     * SecurityException.
     */
    private boolean hooked;

    public LocationConditionWatcher() {
        DaggerInjector.get().inject(this);
    }

    public void hook() {
        // Returning here keeps a hooked watcher from registering a second time for the same
        // providers.
        if (hooked || locationManager == null) {
            return;
        }
        // Either permission is enough. Without both, hook returns quietly and hooked stays false.
        if (!manifestProvider.hasPermission("android.permission.ACCESS_FINE_LOCATION")
                && !manifestProvider.hasPermission("android.permission.ACCESS_COARSE_LOCATION")) {
            return;
        }
        try {
            // getProviders(true) lists only the enabled providers. A provider enabled after a
            // successful hook is not added, because hooked then stops later calls.
            for (String provider : locationManager.getProviders(true)) {
                locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this, handler.getLooper());
            }
            hooked = true;
        } catch (SecurityException e) {
            hooked = false;
        }
    }

    public void unhook() {
        if (!hooked) {
            return;
        }
        // removeUpdates drops this listener from every provider it was registered with in one
        // call.
        locationManager.removeUpdates(this);
        hooked = false;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Without a ready injector there is no client to report to, so the update is dropped.
        if (!DaggerInjector.isReady()) {
            return;
        }
        LocationCondition condition = new LocationCondition();
        condition.acquire();
        DaggerInjector.get().getAbstractClient().putCondition(condition.toJson(), Filter.LOCATION);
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
}
