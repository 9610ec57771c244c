/*
 * One-shot connectivity listener that saves its stored list of user types through
 * UserTypeSync.saveUserTypes on the next connection, then unregisters itself.
 */
package app.robbins.sync;

import java.util.List;

import app.ui.util.NetworkMonitor;

final class UserTypeSyncCallback implements NetworkMonitor.ConnectivityListener {
    final List types;

    @Override
    public final void onConnected() {
        UserTypeSync.saveUserTypes(this.types);
        int requestOk = OneTimeMessageSync.REQUEST_OK;
        NetworkMonitor.removeListener(this);
    }

    @Override
    public final void onDisconnected() {
    }

    UserTypeSyncCallback(List list) {
        this.types = list;
    }
}
