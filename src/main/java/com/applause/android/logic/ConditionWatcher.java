/*
 * Tracks which condition categories are being watched and turns the matching watchers on and off,
 * and separately builds a one-off JSON snapshot of every condition. The constructor creates one
 * watcher per category up front; hook and unhook call into those watchers and keep the hooks set
 * in step, and unhookAll walks every filter to undo whatever is still hooked. The static snapshot
 * builds fresh condition objects on each call and does not depend on which watchers are hooked.
 */
package com.applause.android.logic;

import android.content.Context;

import com.applause.android.conditions.BuildCondition;
import com.applause.android.conditions.bluetooth.BluetoothConditionWatcher;
import com.applause.android.conditions.location.LocationCondition;
import com.applause.android.conditions.location.LocationConditionWatcher;
import com.applause.android.conditions.network.NetworkConditionWatcher;
import com.applause.android.conditions.network.NetworkingCondition;
import com.applause.android.conditions.power.PowerCondition;
import com.applause.android.conditions.power.PowerConditionWatcher;
import com.applause.android.conditions.screen.ScreenCondition;
import com.applause.android.conditions.screen.ScreenConditionWatcher;
import com.applause.android.conditions.system.SystemCondition;
import com.applause.android.conditions.system.SystemConditionWatcher;
import com.applause.android.conditions.telephony.TelephonyCondition;
import com.applause.android.conditions.telephony.TelephonyConditionWatcher;
import com.applause.android.inject.DaggerInjector;
import com.applause.android.log.LibLog;
import com.applause.android.protocol.JsonUtils;
import com.applause.android.protocol.model.BootstrapConfiguration.Filter;

import java.util.EnumSet;

import org.json.JSONObject;

/**
 * {@link ConditionWatcher} is responsible for watching all required conditions:
 * network, telephony, location, etc.
 *
 */
public class ConditionWatcher {
    public static final String TAG = ConditionWatcher.class.getSimpleName();

    /** Screen request hooker */
    ScreenConditionWatcher screenConditionWatcher;

    /** Power condition watcher */
    PowerConditionWatcher powerConditionWatcher;

    /** Telephony watcher */
    TelephonyConditionWatcher telephonyConditionWatcher;

    /** System request hooker */
    SystemConditionWatcher systemConditionWatcher;

    /** Location request hooker */
    LocationConditionWatcher locationConditionWatcher;

    /** Network request hooker */
    NetworkConditionWatcher networkConditionWatcher;

    /**
     * Bluetooth condition watcher, hooked together with the network filter
     */
    BluetoothConditionWatcher bluetoothConditionWatcher;

    /** State of condition hooking */
    private EnumSet<Filter> hooks;

    /**
     * Public CTor
     * @param context - application context
     */
    public ConditionWatcher(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null");
        }

        // The set starts empty, so isHooked returns false for every filter until hook has been
        // called for it.
        this.hooks = EnumSet.noneOf(Filter.class);

        this.screenConditionWatcher = new ScreenConditionWatcher(context);
        this.powerConditionWatcher = new PowerConditionWatcher(context);
        this.telephonyConditionWatcher = new TelephonyConditionWatcher(context);
        this.systemConditionWatcher = new SystemConditionWatcher(context);

        // The location and Bluetooth watchers are built without the context, unlike the other
        // watchers.
        this.locationConditionWatcher = new LocationConditionWatcher();
        this.networkConditionWatcher = new NetworkConditionWatcher(context);

        this.bluetoothConditionWatcher = new BluetoothConditionWatcher();
    }

    /**
     * @return {@link JSONObject} with all related conditions
     */
    public static JSONObject getFullCondition() {
        // The context comes from the injector rather than from an instance, which is what lets
        // this method be static and callable before any watcher exists.
        Context context = DaggerInjector.get().getContext();
        
        JSONObject json = new JSONObject();

        LocationCondition location = new LocationCondition();
        location.acquire();
        JsonUtils.safePut(json, "location", location.toJson());

        NetworkingCondition networking = new NetworkingCondition();
        networking.acquire();
        JsonUtils.safePut(json, "networking", networking.toJson());

        TelephonyCondition telephony = new TelephonyCondition(context);
        telephony.acquire();
        JsonUtils.safePut(json, "telephony", telephony.toJson());

        SystemCondition system = new SystemCondition(context);
        system.acquire();
        JsonUtils.safePut(json, "system", system.toJson());

        // The build condition is taken from the injector, while every other condition here is
        // newly constructed on each call.
        BuildCondition build = DaggerInjector.get().getBuildCondition();
        build.acquire();
        JsonUtils.safePut(json, "build", build.toJson());

        ScreenCondition screen = new ScreenCondition(context);
        screen.acquire();
        JsonUtils.safePut(json, "screen", screen.toJson());

        PowerCondition power = new PowerCondition(context);
        power.acquire();
        JsonUtils.safePut(json, "power", power.toJson());
        // The result has seven keys, one per condition: location, networking, telephony, system,
        // build, screen and power. There is no Bluetooth entry even though a Bluetooth watcher
        // exists.
        return json;
    }

    /**
     * Hook to request condition changes 
     * @param filter - condition type
     */
    public void hook(Filter filter) {
        if (filter == null) {
            throw new IllegalArgumentException("Filter cannot be null");
        }

        // The switch does not consult the hooks set, so hooking an already hooked filter calls
        // that watcher's hook method again, while the set simply keeps one entry.
        switch (filter) {
            case SCREEN:
                this.screenConditionWatcher.hook();
                break;
            case POWER:
                this.powerConditionWatcher.hook();
                break;
            case LOCATION:
                this.locationConditionWatcher.hook();
                break;
            // A single NETWORK filter drives two watchers, and unhook mirrors this by stopping
            // both.
            case NETWORK:
                this.networkConditionWatcher.hook();
                this.bluetoothConditionWatcher.hook();
                break;
            case TELEPHONY:
                this.telephonyConditionWatcher.hook();
                break;
            case SYSTEM:
                this.systemConditionWatcher.hook();
                break;
            // A filter with no case here starts no watcher but still reaches the add below, so
            // isHooked reports it as hooked.
            default:
                break;
        }

        // The filter is recorded only after the watcher's hook call returns, so an exception
        // thrown there leaves the filter unrecorded.
        this.hooks.add(filter);
    }

    /**
     * Unhook from the given condition changes
     * @param filter - condition type
     */
    public void unhook(Filter filter) {
        // Unhooking a filter that was never hooked only logs a warning and leaves both the
        // watchers and the set unchanged.
        if (!isHooked(filter)) {
            LibLog.w(TAG, "Attempted to unhook condition filter " + filter.toString() +
                    " when it wasn't hooked");
            return;
        }

        switch (filter) {
            case SCREEN:
                this.screenConditionWatcher.unhook();
                break;
            case POWER:
                this.powerConditionWatcher.unhook();
                break;
            case LOCATION:
                this.locationConditionWatcher.unhook();
                break;
            case NETWORK:
                this.networkConditionWatcher.unhook();
                this.bluetoothConditionWatcher.unhook();
                break;
            case TELEPHONY:
                this.telephonyConditionWatcher.unhook();
                break;
            case SYSTEM:
                this.systemConditionWatcher.unhook();
                break;
            default:
                break;
        }

        // Removing the filter brings isHooked back to false, so a later unhookAll skips it.
        this.hooks.remove(filter);
    }

    /**
     * Stop watching for all installed filters
     */
    public void unhookAll() {
        LibLog.v(TAG, "Unhooking all condition watcher subsystems");

        // This covers every filter value, not just those in the hooks set. The isHooked check
        // skips filters that are not hooked, so no warning is logged for them.
        for (Filter filter : Filter.values()) {
            // We don't need to unhook filter if its not set
            if (isHooked(filter)) {
                unhook(filter);
            }
        }

        LibLog.d(TAG, "Unhooked all condition watcher subsystems");
    }

    /**
     * @param filter - condition type to check
     * @return true if given {@link Filter} is set
     */
    public boolean isHooked(Filter filter) {
        // This reads the hooks set only and does not ask the watchers whether they are running.
        return this.hooks.contains(filter);
    }
}
