/*
 * Tracks whether the GPS provider is on and tells registered listeners when that changes.
 * Listeners sit in one static list shared by all callers. Notifications only flow once
 * registerProviderReceiver has been called, since the receiver it registers is what calls
 * notifyListeners.
 */
package com.cynovia.common.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;

import com.telnono.motoristphoenix.MotoristApplication;

import java.util.ArrayList;

/**
 * Class to monitor GPS events.
 */

public final class LocationStateMonitor {

    //Default state
    public static final int UNKNOWN = 0;

    public interface LocationStateListener {

        //Method is called when the GPS has been enabled
        void onEnabled();

        //Method is called when the GPS has been disabled
        void onDisabled();

    } //LocationStateListener

    /**
     * Raw list guarded by locking on itself; a listener added twice is stored and notified twice.
     */
    private static final ArrayList listeners = new ArrayList<>();

    public static void addListener(LocationStateListener o) {
        synchronized (listeners) {
            listeners.add(o);
        }

    } //addListener(Object o)


    protected static void notifyListeners(boolean isEnabled) {
        ArrayList listeners = LocationStateMonitor.listeners;
        synchronized (listeners) {
            // The copy is taken under the lock and callbacks run outside it, so a listener may add
            // or remove listeners while being notified.
            listeners = new ArrayList(listeners);
        }

        for (LocationStateListener o : (ArrayList<LocationStateListener>) listeners) {
            if (isEnabled) {
                o.onEnabled();
            } else {
                o.onDisabled();
            }
        }

    } //notifyListeners()


    public static void registerProviderReceiver(Context context) {

        BroadcastReceiver receiver =
                new BroadcastReceiver() {
                    // GPS state is captured when the receiver is created; the broadcast also fires
                    // for other providers, so only an actual GPS change notifies.
                    private boolean currentState = isGpsEnabled();

                    //This method is called when the location providers change
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        boolean state = isGpsEnabled();
                        if (currentState != state) {
                            currentState = state;
                            notifyListeners(state);
                        }
                    }
                };

        //Register a broadcast receiver for tracking system changes to GPS
        IntentFilter locationCriteria = new IntentFilter("android.location.PROVIDERS_CHANGED");
        // Each call registers one more receiver, so calling it twice delivers each change twice.
        context.registerReceiver(receiver, locationCriteria);

    } //registerProviderReceiver(Context context)


    public static Boolean isGpsEnabled() {

        LocationManager locm = (LocationManager) MotoristApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
        return locm.isProviderEnabled(LocationManager.GPS_PROVIDER);

    } //isGpsEnabled()


    public static Boolean isLocationEnabled() {

        LocationManager locm = (LocationManager) MotoristApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
        // True if either GPS or the network provider is on, unlike isGpsEnabled which checks GPS
        // alone.
        return locm.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

    } //isLocationEnabled()


    public static void removeListener(LocationStateListener o) {
        // ArrayList.remove drops only the first equal entry, so a listener added twice needs two
        // removals.
        synchronized (listeners) {
            listeners.remove(o);
        }

    } //removeListener()


} //LocationStateMonitor
