package app.robbins.sync;

import app.ui.util.NetworkMonitor;

final class RemoveCaptureCallback implements NetworkMonitor.ConnectivityListener {
    final RobbinsSyncManager2 manager;

    @Override
    public final void onConnected() {
        // On reconnection, reloads from cache and clears this manager's param class from the
        // synced flags so the next sync runs again.
        this.manager.loadFromCache();
        if (RobbinsSyncManager2.getSyncedFlags().containsKey(RobbinsSyncManager2.paramClassOf(this.manager))) {
            RobbinsSyncManager2.getSyncedFlags().remove(RobbinsSyncManager2.paramClassOf(this.manager));
        }
        int requestOk = OneTimeMessageSync.REQUEST_OK;
        // Unregisters so this runs only once.
        NetworkMonitor.removeListener(this);
    }

    @Override
    public final void onDisconnected() {
    }

    RemoveCaptureCallback(RobbinsSyncManager2 manager) {
        this.manager = manager;
    }
}
