/*
 * Gives the app its account in three ways. ensureAuthorization serves the account cached in
 * AppConfig or loads it through an AccountLoadListener. fetchAccount gets an authorization from
 * RobbinsSyncManager and calls the account web service with an AccountFetchCallback. updateAccount
 * copies edited fields onto the current account. All database access goes through the single
 * shared accountDao, and saveAccount writes in a DatabaseTask without reporting back.
 */
package app.robbins.sync;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.database.dao.robbins.RobbinsAccountDao;
import com.cynovia.common.model.robbins.RobbinsAccount;
import com.cynovia.common.model.robbins.RobbinsAuthorization;
import com.cynovia.common.service.robbins.account.GetRobbinsAccountWebService;
import com.cynovia.common.service.robbins.param.RobbinsAnonUserAuthParam;
import com.cynovia.mgcommon.core.task.DatabaseTask;
import com.cynovia.mgcommon.webservice.error.MGFailureType;

import java.sql.SQLException;

import config.AppConfig;
import error.ServiceError;
import app.ui.util.ListenerTracker;
import callback.RefreshListener;
import callback.SimpleCallback;

/**
 * Provides access to the service methods for handling robbins account.
 */
@Instrumented
public final class RobbinsAccountSync
{

    /**
     * Shared with AccountFetchCallback through getAccountDao.
     */
    private static RobbinsAccountDao accountDao = new RobbinsAccountDao();

    /**
     * Delivers the cached account, or loads it first when none is cached.
     *
     * @param callback a callback to handle the account.
     */
    public static void ensureAuthorization(final SimpleCallback callback)
    {
        if (AppConfig.getAccount() != null)
        {
            // With a cached account, the callback gets it without a database read or a network
            // call.
            ListenerTracker.deliverResult(callback, AppConfig.getAccount());
        }
        else
        {
            // The same callback fills both listener slots, and the load runs as a
            // FuelTypeLoadTask.
            AccountLoadListener accountLoadListener = new AccountLoadListener(callback, callback);

            FuelTypeLoadTask task =
                    new FuelTypeLoadTask(accountLoadListener);
            AsyncTaskInstrumentation.execute(task, new Void[0]);
        }
    }

    public static void saveAccount(RobbinsAccount account)
    {
        DatabaseTask task = new DatabaseTask(null)
        {
            @Override
            protected Object dbOperation(Object[] params) throws SQLException
            {
                // Uses update, not insert, with the account passed as the task's first parameter.
                getAccountDao().update((RobbinsAccount) params[0]);
                return null;
            }
        };
        AsyncTaskInstrumentation.execute(task, account);
    }

    static RobbinsAccountDao getAccountDao()
    {
        return accountDao;
    }

    /**
     * Fetches the robbins account from the cloud
     *
     * @param callback callback to handle the account.
     */
    public static void fetchAccount(final RefreshListener<RobbinsAccount> callback)
    {
        // A null general user id makes the other overload use the anonymous id.
        fetchAccount(null, callback);
    }

    /**
     * Fetches the robbins account of the given general user (the anonymous id when null).
     */
    public static void fetchAccount(final String generalUserId, final RefreshListener<RobbinsAccount> callback)
    {
        RobbinsSyncManager.getInstance().getAuthorization(new SimpleCallback()
        {
            @Override
            public void onResult(Object data)
            {
                RobbinsAuthorization authorization = (RobbinsAuthorization) data;
                if (authorization != null)
                {
                    String accessToken = authorization.getAccessToken();
                    // For example, fetchAccount(null, cb) sends
                    // RobbinsUserManager.getAnonymousId(), while fetchAccount("u1", cb) sends
                    // "u1".
                    String anonUserId = generalUserId != null ? generalUserId : RobbinsUserManager.getAnonymousId();
                    new GetRobbinsAccountWebService().execute(new RobbinsAnonUserAuthParam(accessToken, anonUserId),
                            new AccountFetchCallback(callback, callback));
                }
                else
                {
                    // A missing authorization is reported as a fresh NO_TOKEN error rather than
                    // being dropped.
                    ServiceError error = new ServiceError();
                    error.setFailureType(MGFailureType.NO_TOKEN);
                    ListenerTracker.deliverFailure(callback, error);
                }
            }

            @Override
            public void onFailure(ServiceError error)
            {
                // Any authorization failure is relabelled NO_TOKEN before it reaches the callback,
                // whatever its original type.
                error.setFailureType(MGFailureType.NO_TOKEN);
                ListenerTracker.deliverFailure(callback, error);
            }
        });
    }

    /**
     * Copies the editable fields of the given account into the stored account and saves it.
     *
     * @param updated updated account
     */
    public static void updateAccount(final RobbinsAccount updated, final RefreshListener<RobbinsAccount> callback)
    {
        ensureAuthorization(new SimpleCallback()
        {
            @Override
            public void onResult(Object data)
            {
                // data is either the cached account or the one loaded by ensureAuthorization, so
                // the copy below edits that object in place.
                RobbinsAccount account = (RobbinsAccount) data;
                account.setDateOfBirth(updated.getDateOfBirth());
                account.setEmailAddress(updated.getEmailAddress());
                account.setFirstName(updated.getFirstName());
                account.setLastName(updated.getLastName());
                account.setPhoneNumber(updated.getPhoneNumber());
                account.setGender(updated.getGender());
                account.setLocalPicture(updated.getLocalPicture());
                account.setDisplayProfile(updated.getDisplayProfile());
                // Fields not listed here, such as the challenges-notification flag, keep their
                // current values.
                account.setAutoPauseResume(updated.getAutoPauseResume());
                AppConfig.setAccount(account);
                saveAccount(account);
                // The callback is answered right after the write is started, not after it
                // completes; no web service call is made here.
                ListenerTracker.deliverData(callback, account);
            }
        });
    }
}
