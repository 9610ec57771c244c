/*
 * Casts the refreshed data to an anonymous user and delivers it to the callback of the owning
 * DevicesFetchListener, not to a callback of its own.
 */
package app.robbins.sync;

import com.cynovia.common.model.robbins.RobbinsAnonymousUser;

import app.ui.util.ListenerTracker;
import callback.RefreshCallback;

/**
 * <p>Passes the retrieved robbins anon user on to the owner's callback.</p>
 */
final class AnonUserUpdateCallback extends RefreshCallback
{

    final DevicesFetchListener owner;

    AnonUserUpdateCallback(DevicesFetchListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void onRefresh(Object data)
    {
        RobbinsAnonymousUser anonymousUser = (RobbinsAnonymousUser) data;

        ListenerTracker.deliverData(owner.callback, anonymousUser);
    }
}
