/*
 * Decides how a connectivity listener is queued, using two one-time message flags, and keeps a
 * shared pending list of listeners that were not registered. register adds the listener to
 * NetworkMonitor at once when a market is set. Otherwise RegisterCallback and its inner
 * RegisterFailureListener query the flags and end by adding the listener to NetworkMonitor,
 * parking it in pending, or dropping it. notifyPending later fires onConnected on every parked
 * listener directly.
 */
package app.robbins.sync;

import com.cynovia.common.business.OneTimeMessageBusiness;

import java.util.ArrayList;
import java.util.Iterator;

import app.ui.util.NetworkMonitor;
import error.ServiceError;
import callback.DataCallback;
import config.AppConfig;

public final class OneTimeMessageSync {
    public static final int REQUEST_OK;
    /**
     * notifyPending leaves this list intact; only reset empties it.
     */
    private static ArrayList pending;

    static {
        REQUEST_OK = 0;
        pending = new ArrayList();
    }

    public static void register(NetworkMonitor.ConnectivityListener connectivityListener, boolean required) {
        if (AppConfig.currentMarket != null) {
            NetworkMonitor.addListener(connectivityListener);
        } else {
            OneTimeMessageBusiness.fetchMessage(OneTimeMessageBusiness.MessageId.RobbinsMainCallAdded, new RegisterCallback(connectivityListener, required));
        }
    }

    public static void notifyPending() {
        Iterator it = pending.iterator();
        while (it.hasNext()) {
            NetworkMonitor.ConnectivityListener connectivityListener = (NetworkMonitor.ConnectivityListener) it.next();
            // Listeners are called on the caller's thread and stay in the list afterwards.
            connectivityListener.onConnected();
        }
    }

    static final class RegisterCallback extends DataCallback<Boolean> {
        final NetworkMonitor.ConnectivityListener listener;
        final boolean required;

        RegisterCallback(NetworkMonitor.ConnectivityListener connectivityListener, boolean required) {
            this.required = required;
            this.listener = connectivityListener;
        }

        @Override
        public final void onData(Boolean messageSeen) {
            // Three cases. Required and not yet seen checks the Added message and registers the
            // listener. Not required asks about the Fired message. Required and already seen does
            // nothing, so the listener is dropped.
            if (this.required && !messageSeen) {
                OneTimeMessageBusiness.checkMessage(OneTimeMessageBusiness.MessageId.RobbinsMainCallAdded, null);
                NetworkMonitor.addListener(this.listener);
            } else if (!this.required) {
                OneTimeMessageBusiness.fetchMessage(OneTimeMessageBusiness.MessageId.RobbinsMainCallFired, new RegisterFailureListener(this));
            }
        }

        @Override
        public final void onFailure(ServiceError serviceError) {
            // A failed lookup counts as not seen, so a required listener is still registered.
            onData(Boolean.FALSE);
        }

        static final class RegisterFailureListener extends DataCallback {
            final RegisterCallback outer;

            RegisterFailureListener(RegisterCallback registerCallback) {
                this.outer = registerCallback;
            }

            @Override
            public final void onData(Object data) {
                // TRUE registers the listener for the next connection; FALSE leaves it in pending
                // until notifyPending.
                if (((Boolean) data).booleanValue()) {
                    NetworkMonitor.addListener(this.outer.listener);
                } else {
                    OneTimeMessageSync.getPending().add(this.outer.listener);
                }
            }

            @Override
            public final void onFailure(ServiceError serviceError) {
                OneTimeMessageSync.getPending().add(this.outer.listener);
            }
        }
    }

    /**
     * Drops the listeners held in pending, so the next connectivity retry registers afresh.
     */
    public static void reset() {
        pending.clear();
    }

    static ArrayList getPending() {
        return pending;
    }
}
