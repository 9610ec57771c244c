/*
 * Records the most recent last known fix across the enabled location providers: latitude,
 * longitude, accuracy, provider name and time. The condition injects itself from the graph when
 * constructed. acquire leaves the condition empty when there is no location manager or no fix, and
 * records permitted as false when the location calls throw a SecurityException.
 */
package com.applause.android.conditions.location;

import android.location.Location;
import android.location.LocationManager;

import com.applause.android.conditions.Condition;
import com.applause.android.config.Configuration;
import com.applause.android.inject.DaggerInjector;

import javax.inject.Inject;

/**
 * The last known position from the location providers.
 */
public class GpsLocationCondition extends Condition {

    @Inject Configuration configuration;
    @Inject LocationManager locationManager;

    public GpsLocationCondition() {
        DaggerInjector.get().inject(this);
    }

    @Override
    public void acquire() {
        if (locationManager == null) {
            return;
        }
        Location best = null;
        try {
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                // The fix with the largest time wins. For example, fixes at 1000 and 2500 give the
                // one at 2500, and a tie keeps the first one found.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            // Any fix found before the exception is dropped, and only the permitted flag is
            // recorded.
            put("permitted", false);
            return;
        }
        if (best != null) {
            put("latitude", best.getLatitude());
            put("longitude", best.getLongitude());
            put("accuracy", best.getAccuracy());
            put("provider", best.getProvider());
            put("time", best.getTime());
        }
    }
}
