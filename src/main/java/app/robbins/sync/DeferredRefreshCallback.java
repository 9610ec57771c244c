/*
 * On the first connection after registration, creates all pending reminders and then unregisters
 * itself so it fires once.
 */
package app.robbins.sync;

import app.ui.util.NetworkMonitor;

final class DeferredRefreshCallback implements NetworkMonitor.ConnectivityListener {
    @Override
    public void onConnected() {
        ReminderManager.createAllPending();
        NetworkMonitor.removeListener(this);
    }

    @Override
    public void onDisconnected() {
    }
}
