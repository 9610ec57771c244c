package app.robbins.sync;

import com.cynovia.common.model.robbins.RobbinsAuthorization;
import error.ServiceError;
import app.ui.util.ListenerTracker;
import callback.DataCallback;
import callback.SimpleCallback;
import config.AppConfig;
import loyalty.lion2.LoginState;

/**
 * Receives an authorization and forwards it to the callback, or requests a new one if the
 * current authorization has expired.
 */
final class AuthorizationCallback extends DataCallback
{
    final RobbinsSyncManager service;
    final SimpleCallback callback;

    AuthorizationCallback(RobbinsSyncManager service, SimpleCallback callback)
    {
        super();
        this.service = service;
        this.callback = callback;
    }

    /**
     * @param result The returned {@link RobbinsAuthorization}.
     */
    @Override
    public void onData(Object result)
    {
        RobbinsAuthorization auth = (RobbinsAuthorization) result;

        if (auth == null && LoginState.isLoggedIn())
            // A signed-in SSO user's Robbins calls carry the SSO credentials
            // (RobbinsBaseAuthorizationParam), so no Robbins token is kept for them.
            ListenerTracker.deliverResult(callback, new RobbinsAuthorization());
        else if (auth == null)
            ListenerTracker.deliverFailure(callback, new ServiceError());
        else
        {
            // The expiry check uses the globally stored authorization, not the one just received.
            RobbinsAuthorization currentAuth = AppConfig.getAuthorization();
            boolean isExpired;

            // expiresIn is given in seconds, the creation date in milliseconds
            if (currentAuth.getCreationDate() != null && currentAuth.getExpiresIn() != null)
            {
                long currentTimeMillis = System.currentTimeMillis();
                long creationDate = currentAuth.getCreationDate();
                // Example: created at 1000000 ms with expiresIn 3600 s, it expires after 4600000
                // ms. A missing date or lifetime counts as expired.
                isExpired = currentTimeMillis > currentAuth.getExpiresIn() * 1000L + creationDate;
            }
            else
                isExpired = true;

            if (isExpired)
                RobbinsSyncManager.requestAuthorization(service, callback); // request a new authorization
            else
                ListenerTracker.deliverResult(callback, auth);
        }
    }

    @Override
    public void onFailure(ServiceError error)
    {
        ListenerTracker.deliverFailure(callback, error);
    }

    @Override
    public void onFinish()
    {
        ListenerTracker.notifyFinish(callback);
    }

    @Override
    public void onStart()
    {
        ListenerTracker.notifyStart(callback);
    }
}
