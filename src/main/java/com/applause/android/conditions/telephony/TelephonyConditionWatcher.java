/*
 * A base-watcher subclass that listens for airplane-mode and SIM-state broadcasts. For each report
 * it builds a TelephonyCondition on the watcher's context and tags it TELEPHONY.
 */
package com.applause.android.conditions.telephony;

import android.content.Context;
import android.content.IntentFilter;

import com.applause.android.conditions.Condition;
import com.applause.android.conditions.ConditionBroadcastWatcher;
import com.applause.android.protocol.model.BootstrapConfiguration.Filter;

/**
 * Reports the telephony condition when airplane mode or the SIM state changes.
 */
public class TelephonyConditionWatcher extends ConditionBroadcastWatcher {

    public TelephonyConditionWatcher(Context context) {
        super(context);
    }

    @Override
    protected IntentFilter getIntentFilter() {
        // The first action string equals Intent.ACTION_AIRPLANE_MODE_CHANGED. The SIM action is
        // written as a literal string.
        IntentFilter filter = new IntentFilter("android.intent.action.AIRPLANE_MODE");
        filter.addAction("android.intent.action.SIM_STATE_CHANGED");
        return filter;
    }

    @Override
    protected Condition newCondition() {
        // Each report reads the operator and roaming values again through acquire.
        return new TelephonyCondition(context);
    }

    @Override
    protected Filter getFilter() {
        return Filter.TELEPHONY;
    }
}
