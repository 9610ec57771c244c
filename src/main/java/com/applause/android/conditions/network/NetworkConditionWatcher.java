/*
 * The base watcher asks this subclass for three things: the broadcasts to listen for, a factory
 * for the condition to report, and the filter tag to report it under. Here the watcher listens for
 * connectivity-change broadcasts, builds a new NetworkingCondition for each report and tags it
 * NETWORK.
 */
package com.applause.android.conditions.network;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.applause.android.conditions.Condition;
import com.applause.android.conditions.ConditionBroadcastWatcher;
import com.applause.android.protocol.model.BootstrapConfiguration.Filter;

/**
 * Reports the networking condition when connectivity changes.
 */
public class NetworkConditionWatcher extends ConditionBroadcastWatcher {

    public NetworkConditionWatcher(Context context) {
        super(context);
    }

    @Override
    protected IntentFilter getIntentFilter() {
        return new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    @Override
    protected Condition newCondition() {
        // Returns a new instance on each call, so no values are shared between two reports.
        return new NetworkingCondition();
    }

    @Override
    protected Filter getFilter() {
        return Filter.NETWORK;
    }
}
