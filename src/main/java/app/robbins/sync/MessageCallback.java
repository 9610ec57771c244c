/*
 * One-shot connectivity listener that starts a device fetch on the first connect and then flags
 * the main call as fired with OneTimeMessageBusiness.
 */
package app.robbins.sync;

import callback.RefreshCallback;
import com.cynovia.common.business.OneTimeMessageBusiness;
import app.ui.util.NetworkMonitor;

final class MessageCallback implements NetworkMonitor.ConnectivityListener {

    final RefreshCallback callback;

    MessageCallback(RefreshCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConnected() {
        int status = OneTimeMessageSync.REQUEST_OK;
        // Unregistering before the fetch means a later reconnect does not start a second fetch.
        NetworkMonitor.removeListener(this);
        RobbinsDeviceUtils.fetchDevices(callback, false);
        OneTimeMessageBusiness.checkMessage(OneTimeMessageBusiness.MessageId.RobbinsMainCallFired, null);
    }

    @Override
    public void onDisconnected() {
        //Empty do nothing
    }
}
