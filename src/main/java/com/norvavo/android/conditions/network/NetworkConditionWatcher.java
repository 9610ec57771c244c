package com.norvavo.android.conditions.network;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.norvavo.android.conditions.Condition;
import com.norvavo.android.conditions.ConditionBroadcastWatcher;
import com.norvavo.android.protocol.model.BootstrapConfiguration.Filter;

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
        return new NetworkingCondition();
    }

    @Override
    protected Filter getFilter() {
        return Filter.NETWORK;
    }
}
