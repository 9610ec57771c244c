/*
 * A base-watcher subclass that listens for charger plugged in, charger unplugged, battery low and
 * battery okay broadcasts. For each report it builds a PowerCondition on the watcher's context and
 * tags it POWER. The base watcher decides when these hooks are called.
 */
package com.applause.android.conditions.power;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.applause.android.conditions.Condition;
import com.applause.android.conditions.ConditionBroadcastWatcher;
import com.applause.android.protocol.model.BootstrapConfiguration.Filter;

/**
 * Reports the power condition when the charger is plugged in or out or the battery runs low.
 */
public class PowerConditionWatcher extends ConditionBroadcastWatcher {

    public PowerConditionWatcher(Context context) {
        super(context);
    }

    @Override
    protected IntentFilter getIntentFilter() {
        // All four actions share one filter, so any of them leads to the same power report.
        IntentFilter filter = new IntentFilter(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        filter.addAction(Intent.ACTION_BATTERY_OKAY);
        return filter;
    }

    @Override
    protected Condition newCondition() {
        // context is the field the base watcher keeps from its constructor argument.
        return new PowerCondition(context);
    }

    @Override
    protected Filter getFilter() {
        return Filter.POWER;
    }
}
