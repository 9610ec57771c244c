/*
 * Base for receivers that refresh one condition when matching broadcasts arrive. A subclass names
 * the intent filter, how to build the condition and which session filter it belongs to. onReceive
 * then acquires a new condition and hands its JSON to the client. hook and unhook register and
 * unregister with the stored context, and a flag makes repeated calls do nothing.
 */
package com.applause.android.conditions;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.applause.android.inject.DaggerInjector;
import com.applause.android.log.LibLog;
import com.applause.android.protocol.model.BootstrapConfiguration.Filter;

/**
 * Watches broadcasts that change one condition and puts the new condition into the session.
 */
public abstract class ConditionBroadcastWatcher extends BroadcastReceiver {

    protected final Context context;
    private boolean hooked;

    protected ConditionBroadcastWatcher(Context context) {
        this.context = context;
    }

    protected abstract IntentFilter getIntentFilter();

    protected abstract Condition newCondition();

    protected abstract Filter getFilter();

    public void hook() {
        if (hooked) {
            return;
        }
        context.registerReceiver(this, getIntentFilter());
        hooked = true;
    }

    public void unhook() {
        if (!hooked) {
            return;
        }
        try {
            context.unregisterReceiver(this);
        } catch (IllegalArgumentException e) {
            // Unregistering a receiver the system does not know throws IllegalArgumentException.
            // The exception is logged, and the flag still clears so a later hook registers again.
            LibLog.w(getClass().getSimpleName(), "Receiver was not registered");
        }
        hooked = false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that arrive while the injection graph is not ready are dropped, because the
        // client is taken from that graph.
        if (!DaggerInjector.isReady()) {
            return;
        }
        Condition condition = newCondition();
        condition.acquire();
        DaggerInjector.get().getAbstractClient().putCondition(condition.toJson(), getFilter());
    }
}
