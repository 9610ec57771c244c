package app.robbins.sync;

import app.ui.util.NetworkMonitor;
import com.cynovia.common.model.robbins.RobbinsFlag;

/**
 * Re-sends a terms flag once connectivity returns. It unregisters itself after the first
 * connection, so it runs only once.
 */
final class FlagUpdateRunnable implements NetworkMonitor.ConnectivityListener {
    final RobbinsFlag val$flag;

    FlagUpdateRunnable(final RobbinsFlag val$flag) {
        super();
        this.val$flag = val$flag;
    }

    @Override
    public void onConnected() {
        RobbinsTermsManager.updateTerms(this.val$flag, this.val$flag.getAccepted(), null);
        NetworkMonitor.removeListener(this);
    }

    @Override
    public void onDisconnected() {
    }
}
