/*
 * Handles the reply to a user refresh. The background step copies market, card id and the collect
 * badges setting from the reply onto the cached user, flags it up to date and rewrites its SQLite
 * copy. The UI step then delivers the cached user. Any failure marks the given user as not up to
 * date through RobbinsUserManager.
 */
package app.robbins.sync;

import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import com.cynovia.common.service.robbins.RobbinsAsyncServiceListener;
import app.ui.util.ListenerTracker;
import callback.RefreshCallback;
import com.cynovia.mgcommon.core.listener.Listener;
import config.AppConfig;
import error.ServiceError;

import java.sql.SQLException;

/**
 * On success, refresh the cached anon user with the returned values. On failure, mark the
 * given user as not up to date.
 */
final class UserRefreshListener extends RobbinsAsyncServiceListener
{
    final RefreshCallback callback;
    final RobbinsAnonymousUser user;

    UserRefreshListener(Listener listener, RefreshCallback callback, RobbinsAnonymousUser user)
    {
        super(listener);
        this.callback = callback;
        this.user = user;
    }

    @Override
    public Object onSuccessBackground(Object result, Boolean synchronizing) throws SQLException
    {
        RobbinsAnonymousUser anonUser = (RobbinsAnonymousUser) result;
        RobbinsAnonymousUser cached = AppConfig.anonymousUser;

        // With no cached user nothing is copied or stored; the reply is only returned.
        if (cached != null)
        {
            cached.setUpToDate(true);
            AppConfig.anonymousUser.setMarket(anonUser.getMarket());
            AppConfig.anonymousUser.setEuroCardId(anonUser.getEuroCardId());
            AppConfig.anonymousUser.setCollectBadgesEnabled(anonUser.areCollectBadgesEnabled());

            // Update SQLite cache
            RobbinsUserManager.getDao().cleanAndInsert(AppConfig.anonymousUser);
        }

        return anonUser;
    }

    @Override
    public void onSuccessUi(Object result)
    {
        RobbinsAnonymousUser anonUser = (RobbinsAnonymousUser) result;
        // The argument is ignored: callers receive whatever AppConfig.anonymousUser holds, so they
        // see the merged fields.
        ListenerTracker.deliverData(callback, AppConfig.anonymousUser);
    }

    @Override
    public void onFailure(ServiceError error)
    {
        RobbinsUserManager.markNotUpToDate(user, callback);
    }
}
