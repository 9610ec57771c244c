/*
 * Handles the result of loading the stored anonymous user for withUser. A real user is delivered
 * to the waiting callback once its settings exist. A missing or fake user sends the same callback
 * through syncDevices to rebuild it from the backend.
 */
package app.robbins.sync;

import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import com.cynovia.common.model.robbins.RobbinsAnonymousUserSettings;
import app.ui.util.ListenerTracker;
import callback.BaseCallback;
import callback.DataCallback;
import com.cynovia.mgcommon.core.listener.Listener;

final class AnonymousUserFetchListener extends DataCallback<RobbinsAnonymousUser> {
    final BaseCallback val$item;

    AnonymousUserFetchListener(final Listener listener, final BaseCallback val$item) {
        super(listener);
        this.val$item = val$item;
    }

    @Override
    public void onData(final RobbinsAnonymousUser result) {
        // A null isFake counts as a real user; only an explicit true, or a null result, routes to
        // the device sync.
        if (result != null && (result.getIsFake() == null || !result.getIsFake())) {
            if (result.getAnonymousUserSetting() == null) {
                result.setAnonymousUserSetting(new RobbinsAnonymousUserSettings());
                result.getAnonymousUserSetting().setAnonUserId(result.getId());
            }
            ListenerTracker.deliverData(this.val$item, result);
        } else {
            RobbinsUserManager.syncDevices(this.val$item);
        }
    }
}
