/*
 * A base-watcher subclass that listens for device storage low, device storage okay and
 * locale-changed broadcasts. For each report it builds a SystemCondition on the watcher's context
 * and tags it SYSTEM.
 */
package com.applause.android.conditions.system;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.applause.android.conditions.Condition;
import com.applause.android.conditions.ConditionBroadcastWatcher;
import com.applause.android.protocol.model.BootstrapConfiguration.Filter;

/**
 * Reports the system condition when storage or memory runs low or the locale changes.
 */
public class SystemConditionWatcher extends ConditionBroadcastWatcher {

    public SystemConditionWatcher(Context context) {
        super(context);
    }

    @Override
    protected IntentFilter getIntentFilter() {
        // The locale action does not change any value that SystemCondition reads. It only triggers
        // a fresh report.
        IntentFilter filter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
        filter.addAction(Intent.ACTION_DEVICE_STORAGE_OK);
        filter.addAction(Intent.ACTION_LOCALE_CHANGED);
        return filter;
    }

    @Override
    protected Condition newCondition() {
        // Each report reads memory and storage anew through acquire.
        return new SystemCondition(context);
    }

    @Override
    protected Filter getFilter() {
        return Filter.SYSTEM;
    }
}
