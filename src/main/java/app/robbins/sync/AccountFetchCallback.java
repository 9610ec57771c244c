/*
 * Handles the account web-service response. onSuccessBackground keeps the stored
 * challenges-notification flag, replaces the stored account and caches it in AppConfig.
 * onSuccessUi then hands that account to the stored callback. Failures go to the base listener
 * first, and a 401 is also reported to the stored callback as an expired token.
 */
package app.robbins.sync;

import com.cynovia.common.model.robbins.RobbinsAccount;
import com.cynovia.common.service.robbins.listener.RobbinsAuthAsyncServiceListener;
import com.cynovia.mgcommon.webservice.error.MGFailureType;

import java.sql.SQLException;

import config.AppConfig;
import error.ServiceError;
import app.ui.util.ListenerTracker;
import callback.RefreshListener;

/**
 * <p>Puts the new account into database.</p>
 */
final class AccountFetchCallback extends RobbinsAuthAsyncServiceListener
{
    /**
     * Receives the data and any 401 failures. The listener given to the base class can differ from
     * this one, though RobbinsAccountSync passes the same listener for both.
     */
    final RefreshListener callback;

    AccountFetchCallback(RefreshListener callback, RefreshListener userCallback)
    {
        super(callback);
        this.callback = userCallback;
    }

    @Override
    public void onFailure(ServiceError error)
    {
        super.onFailure(error);
        // Only a 401 reaches the stored callback here; every other status is left to the base
        // class.
        if (error.getStatusCode() != null && error.getStatusCode().equals(401))
        {
            // Marked TOKEN_EXPIRED before delivery so the callback can tell this case apart from
            // other failures.
            error.setFailureType(MGFailureType.TOKEN_EXPIRED);
            ListenerTracker.deliverFailure(callback, error);
        }
    }

    @Override
    public Object onSuccessBackground(Object result, Boolean isSameAsBefore) throws SQLException
    {
        RobbinsAccount account = (RobbinsAccount) result;
        RobbinsAccount persisted = RobbinsAccountSync.getAccountDao().selectFirst();
        if (persisted != null)
        {
            // The fetched value is replaced with the stored one; with no stored row the fetched
            // flag stays as it came.
            account.setChallengesNotificationsEnabled(persisted.areChallengesNotificationsEnabled());
        }
        RobbinsAccountSync.getAccountDao().cleanAndInsert(account);
        AppConfig.setAccount(account);
        return AppConfig.getAccount();
    }

    @Override
    public void onSuccessUi(Object result)
    {
        RobbinsAccount account = (RobbinsAccount) result;

        ListenerTracker.deliverData(callback, account);
    }

}
