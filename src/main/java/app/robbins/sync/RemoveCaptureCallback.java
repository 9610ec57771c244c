/*
 * One-shot connectivity listener that reloads its RobbinsCaptureSync from cache and drops that
 * manager's parameter class from the shared synced-flags map. It then unregisters itself from
 * NetworkMonitor, so the work runs once per registration, and it ignores disconnects.
 */
package app.robbins.sync;

import app.ui.util.NetworkMonitor;

final class RemoveCaptureCallback implements NetworkMonitor.ConnectivityListener {
    final RobbinsCaptureSync manager;

    @Override
    public final void onConnected() {
        this.manager.loadFromCache();
        if (RobbinsCaptureSync.getSyncedFlags().containsKey(RobbinsCaptureSync.paramClassOf(this.manager))) {
            RobbinsCaptureSync.getSyncedFlags().remove(RobbinsCaptureSync.paramClassOf(this.manager));
        }
        int requestOk = OneTimeMessageSync.REQUEST_OK;
        NetworkMonitor.removeListener(this);
    }

    @Override
    public final void onDisconnected() {
    }

    RemoveCaptureCallback(RobbinsCaptureSync manager) {
        this.manager = manager;
    }
}
