/*
 * One-shot connectivity listener that calls syncAllVehicles on its VehicleSyncManager at the first
 * connect and then unregisters itself.
 */
package app.robbins.sync;

import app.ui.util.NetworkMonitor;

final class TaskCallback implements NetworkMonitor.ConnectivityListener {

    final VehicleSyncManager owner;

    TaskCallback(VehicleSyncManager owner) {
        this.owner = owner;
    }

    @Override
    public void onConnected() {
        owner.syncAllVehicles();
        int status = OneTimeMessageSync.REQUEST_OK;
        NetworkMonitor.removeListener(this);
    }

    @Override
    public void onDisconnected() {
        //Empty Stub.
    }
}
