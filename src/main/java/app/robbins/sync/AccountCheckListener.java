/*
 * Routes a Boolean result: true passes null to the wrapped callback through
 * ListenerTracker.deliverData, false hands that same callback on to DeviceSync.fetchDevices.
 */
package app.robbins.sync;

import app.ui.util.ListenerTracker;
import callback.DataCallback;
import callback.SimpleCallback;

final class AccountCheckListener extends DataCallback {
    final SimpleCallback listener;

    @Override
    public final void onData(Object obj) {
        // A null value would throw here on unboxing, so the data must be TRUE or FALSE.
        boolean hasDevices = (Boolean) obj;
        SimpleCallback simpleCallback = this.listener;
        if (hasDevices) {
            ListenerTracker.deliverData(simpleCallback, null);
        } else {
            DeviceSync.fetchDevices(simpleCallback);
        }
    }

    AccountCheckListener(SimpleCallback simpleCallback) {
        this.listener = simpleCallback;
    }
}
