/*
 * When the network connects, pushes the push opt-in choice held in the anonymous settings and then
 * unregisters itself from NetworkMonitor, so the push happens on one connection only, while
 * disconnects are ignored.
 */
package app.robbins.sync;

import app.ui.util.NetworkMonitor;
import com.cynovia.common.model.robbins.RobbinsAnonymousUserSettings;

final class AnonymousSettingsCallback
    implements NetworkMonitor.ConnectivityListener {

    final RobbinsAnonymousUserSettings settings;

    AnonymousSettingsCallback(final RobbinsAnonymousUserSettings robbinsAnonymousUserSettings) {
        settings = robbinsAnonymousUserSettings;
    }

    @Override
    public void onConnected() {
        AnonSettingsSync.pushSettings(settings.getPushOptIn());
        int syncState = OneTimeMessageSync.REQUEST_OK;
        NetworkMonitor
            .removeListener(this);
    }

    @Override
    public void onDisconnected() {
    }
}
