/*
 * One-shot connectivity listener: on the next connection it syncs all vehicles through its
 * VehicleSyncManager, then unregisters itself so later reconnects do not sync again.
 */
package app.robbins.sync;

import app.ui.util.NetworkMonitor;

final class ProfileSyncCallback implements NetworkMonitor.ConnectivityListener {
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

    ProfileSyncCallback(VehicleSyncManager manager) {
        this.manager = manager;
    }
}
