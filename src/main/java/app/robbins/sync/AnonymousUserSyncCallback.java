package app.robbins.sync;

import app.ui.util.NetworkMonitor;
import com.cynovia.common.model.robbins.RobbinsAnonymousUser;

/**
 * Uploads the captured user on the next connection, then unregisters, so the upload happens once.
 */
final class AnonymousUserSyncCallback implements NetworkMonitor.ConnectivityListener {
    final RobbinsAnonymousUser val$anonymousUser;

    AnonymousUserSyncCallback(final RobbinsAnonymousUser val$anonymousUser) {
        super();
        this.val$anonymousUser = val$anonymousUser;
    }

    @Override
    public void onConnected() {
        RobbinsUserManager.updateRemoteUser(this.val$anonymousUser, null);
        NetworkMonitor.removeListener(this);
    }

    @Override
    public void onDisconnected() {
    }
}
