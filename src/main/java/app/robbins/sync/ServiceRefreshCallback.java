/*
 * Connectivity listener that starts a sync of all vehicles when the network comes back, then
 * removes itself so that later reconnects don't repeat it.
 */
package app.robbins.sync;

import app.ui.util.NetworkMonitor;

final class ServiceRefreshCallback implements NetworkMonitor.ConnectivityListener {
    final VehicleSyncManager service;

    @Override
    public void onConnected() {
        service.syncAllVehicles();
        NetworkMonitor.removeListener(this);
    }

    @Override
    public void onDisconnected() {
    }

    ServiceRefreshCallback(VehicleSyncManager service) {
        this.service = service;
    }
}
