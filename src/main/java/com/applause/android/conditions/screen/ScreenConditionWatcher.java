/*
 * A base-watcher subclass that listens for the screen turning on, the screen turning off and
 * configuration changes. For each report it builds a ScreenCondition on the watcher's context and
 * tags it SCREEN.
 */
package com.applause.android.conditions.screen;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.applause.android.conditions.Condition;
import com.applause.android.conditions.ConditionBroadcastWatcher;
import com.applause.android.protocol.model.BootstrapConfiguration.Filter;

/**
 * Reports the screen condition when the screen turns on or off or the configuration changes.
 */
public class ScreenConditionWatcher extends ConditionBroadcastWatcher {

    public ScreenConditionWatcher(Context context) {
        super(context);
    }

    @Override
    protected IntentFilter getIntentFilter() {
        // Android delivers the screen on/off and configuration-changed actions only to receivers
        // registered at runtime, not to receivers declared in the manifest.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_CONFIGURATION_CHANGED);
        return filter;
    }

    @Override
    protected Condition newCondition() {
        // Each report reads fresh metrics, so a rotation shows up through the
        // configuration-changed action.
        return new ScreenCondition(context);
    }

    @Override
    protected Filter getFilter() {
        return Filter.SCREEN;
    }
}
