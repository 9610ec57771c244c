/*
 * Connectivity listener registered by markNotUpToDate: on the next connection it uploads the
 * captured user without a result callback, then unregisters itself so the upload runs once.
 */
package app.robbins.sync;

import app.ui.util.NetworkMonitor;
import com.cynovia.common.model.robbins.RobbinsAnonymousUser;

final class AnonymousUserSyncCallback implements NetworkMonitor.ConnectivityListener {
    final RobbinsAnonymousUser anonymousUser;

    AnonymousUserSyncCallback(final RobbinsAnonymousUser anonymousUser) {
        super();
        this.anonymousUser = anonymousUser;
    }

    @Override
    public void onConnected() {
        RobbinsUserManager.updateRemoteUser(this.anonymousUser, null);
        NetworkMonitor.removeListener(this);
    }

    @Override
    public void onDisconnected() {
    }
}
