/*
 * One-shot connectivity listener that triggers syncAllVehicles on its manager when a connection
 * appears, then removes itself from NetworkMonitor so it runs only once.
 */
package app.robbins.sync;

import app.ui.util.NetworkMonitor;

final class SyncDoneCallback implements NetworkMonitor.ConnectivityListener {
    final VehicleSyncManager manager;

    @Override
    public final void onConnected() {
        this.manager.syncAllVehicles();
        int requestOk = OneTimeMessageSync.REQUEST_OK;
        NetworkMonitor.removeListener(this);
    }

    @Override
    public final void onDisconnected() {
    }

    SyncDoneCallback(VehicleSyncManager manager) {
        this.manager = manager;
    }
}
