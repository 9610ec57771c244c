/*
 * Handles the response to setting a terms-and-conditions flag for the anonymous user. On the
 * background callback, the returned RobbinsFlag is added to AppConfig.anonymousUser, linked back
 * to that user and saved through RobbinsTermsManager. The UI callback then passes the flag to
 * termsListener.
 */
package app.robbins.sync;

import analytics2.AnalyticsTracker;
import config.AppConfig;
import error.ServiceError;
import app.ui.util.ListenerTracker;
import callback.RefreshListener;
import callback.SimpleCallback;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import com.cynovia.common.model.robbins.RobbinsFlag;
import com.cynovia.common.model.robbins.RobbinsFlagEnum;
import com.cynovia.common.service.robbins.RobbinsAsyncServiceListener;
import com.cynovia.mgcommon.core.listener.Listener;

import java.sql.SQLException;
import java.util.HashMap;

final class TermsAcceptanceListener extends RobbinsAsyncServiceListener {
    final RefreshListener termsListener;
    final RobbinsFlagEnum flagEnum;
    final Boolean autoAccept;

    @Override
    public Object onSuccessBackground(Object result, Boolean isCacheData) throws SQLException {
        RobbinsFlag flag = (RobbinsFlag) result;
        // AppConfig.anonymousUser must be non-null here. The flag is added to the user and pointed
        // at the user, so both sides of the link agree before saving.
        AppConfig.anonymousUser.addFlag(flag);
        flag.setAnonymousUser(AppConfig.anonymousUser);
        RobbinsTermsManager.saveFlag(flag, true);
        return flag;
    }

    @Override
    public void onSuccessUi(Object result) {
        RobbinsFlag flag = (RobbinsFlag) result;
        ListenerTracker.deliverData(termsListener, flag);
    }

    @Override
    public void onFailure(ServiceError error) {
        // On failure the error is logged with the terms version, a not-accepted flag is stored, and
        // the flag is queued to be added again once a one-time connectivity message arrives.
        HashMap params = new HashMap();
        // The analytics error carries the terms version derived from flagEnum, so failures can be
        // told apart by version.
        params.put("TCVersion", RobbinsFlagEnum.getVersion(flagEnum));
        AnalyticsTracker.getInstance().addError("robbinsTermsAndConditionsV2", error, params);
        // termsListener is given to SimpleCallback. deliverFailure below does not wait for this
        // lookup, so termsListener gets the error whether or not a user is found.
        RobbinsUserManager.withUser(new SimpleCallback(termsListener) {
            @Override
            public void onResult(Object result) {
                RobbinsAnonymousUser user = (RobbinsAnonymousUser) result;
                AsyncTaskInstrumentation.execute(new AddFlagTask(TermsAcceptanceListener.this, user), new Void[0]);
                // FlagUpdateCallback carries the same flagEnum and autoAccept values as this
                // listener.
                OneTimeMessageSync.register(new FlagUpdateCallback(flagEnum, autoAccept), false);
            }
        });
        ListenerTracker.deliverFailure(termsListener, error);
    }

    /**
     * listener goes to the base service listener, while termsListener receives the results;
     * autoAccept is only passed on to FlagUpdateCallback.
     */
    TermsAcceptanceListener(RobbinsFlagEnum flagEnum, RefreshListener termsListener, Listener listener, Boolean autoAccept) {
        super(listener);
        this.termsListener = termsListener;
        this.flagEnum = flagEnum;
        this.autoAccept = autoAccept;
    }
}
