/*
 * Connectivity listener that, on the next connection, resends a stored terms flag with its own
 * accepted value and no listener, then unregisters itself so it runs once.
 */
package app.robbins.sync;

import app.ui.util.NetworkMonitor;
import com.cynovia.common.model.robbins.RobbinsFlag;

final class FlagUpdateRunnable implements NetworkMonitor.ConnectivityListener {
    final RobbinsFlag flag;

    FlagUpdateRunnable(final RobbinsFlag flag) {
        super();
        this.flag = flag;
    }

    @Override
    public void onConnected() {
        RobbinsTermsManager.updateTerms(this.flag, this.flag.getAccepted(), null);
        NetworkMonitor.removeListener(this);
    }

    @Override
    public void onDisconnected() {
    }
}
