/*
 * Handles the server lookup of the anonymous user tied to a device. On success the reply is cached
 * in the background, and the cached AppConfig.anonymousUser, not the raw reply, is delivered on
 * the UI side. On any failure a new user is created from the device's anonymous user id, and the
 * same callback receives that outcome.
 */
package app.robbins.sync;

import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import com.cynovia.common.model.robbins.RobbinsDevice;
import com.cynovia.common.service.robbins.RobbinsAsyncServiceListener;
import com.cynovia.common.service.robbins.RobbinsSyncServiceListener;
import app.ui.util.ListenerTracker;
import callback.BaseCallback;
import config.AppConfig;
import error.ServiceError;

import java.sql.SQLException;

/**
 * On failure, create a new user based on the device. Otherwise, cache the returned user
 * and deliver it.
 */
final class UserDeviceListener extends RobbinsAsyncServiceListener
{
    final BaseCallback callback;
    final RobbinsDevice device;

    UserDeviceListener(RobbinsSyncServiceListener owner, BaseCallback listener,
                       RobbinsDevice device)
    {
        // The owner argument is not kept. The listener serves both as the superclass listener and
        // as the delivery target.
        super(listener);
        this.callback = listener;
        this.device = device;
    }

    @Override
    public Object onSuccessBackground(Object result, Boolean synchronizing) throws SQLException
    {
        RobbinsAnonymousUser anonUser = (RobbinsAnonymousUser) result;
        RobbinsUserManager.cacheUser(anonUser);
        return AppConfig.anonymousUser;
    }

    @Override
    public void onSuccessUi(Object result)
    {
        RobbinsAnonymousUser anonUser = (RobbinsAnonymousUser) result;
        ListenerTracker.deliverData(callback, anonUser);
    }

    @Override
    public void onFailure(ServiceError error)
    {
        RobbinsUserManager.createUserWithDevice(device.getAnonUserId(), device, callback);
    }
}
