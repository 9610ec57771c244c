/*
 * Handles the reply to a terms flag request for a stored flag. On success, the background step
 * copies the local generated id and anonymous user onto the returned flag and saves it with TRUE.
 * The UI step then copies its accepted value to every cached user flag with the same version
 * before delivering it. On failure, the error is logged with the flag's terms version, the user's
 * flags with the same backend id are saved again with FALSE, and a FlagUpdateRunnable is
 * registered with OneTimeMessageSync.
 */
package app.robbins.sync;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import com.cynovia.common.model.robbins.RobbinsFlag;
import com.cynovia.common.service.robbins.RobbinsAsyncServiceListener;
import com.cynovia.mgcommon.core.listener.Listener;

import analytics2.AnalyticsTracker;
import app.ui.util.ListenerTracker;
import callback.RefreshListener;
import callback.SimpleCallback;
import config.AppConfig;
import error.ServiceError;

import java.sql.SQLException;
import java.util.HashMap;

final class TermsAcceptCallback extends RobbinsAsyncServiceListener<RobbinsFlag> {
    final RefreshListener listener;

    final RobbinsFlag flag;

    @Override
    public final RobbinsFlag onSuccessBackground(RobbinsFlag robbinsFlag, Boolean synchronizing) throws SQLException {
        RobbinsFlag robbinsFlag2 = robbinsFlag;
        // The saved flag keeps the sent flag's local generated id and user link, which it gets
        // here.
        robbinsFlag2.setGeneratedId(this.flag.getGeneratedId());
        robbinsFlag2.setAnonymousUser(this.flag.getAnonymousUser());
        RobbinsTermsManager.saveFlag(robbinsFlag2, Boolean.TRUE);
        return robbinsFlag2;
    }

    @Override
    public final void onFailure(ServiceError serviceError) {
        HashMap hashMap = new HashMap();
        RobbinsFlag robbinsFlag = this.flag;
        // A null version is logged as an empty string.
        hashMap.put("TCVersion", robbinsFlag.getVersion() != null ? robbinsFlag.getVersion() : "");
        AnalyticsTracker.getInstance().getClass();
        AnalyticsTracker.getInstance().addError("robbinsTermsAndConditionsV2", serviceError, hashMap);
        RefreshListener refreshListener = this.listener;
        RobbinsUserManager.withUser(new SimpleCallback<RobbinsAnonymousUser>(refreshListener) {
            @Override
            public final void onResult(RobbinsAnonymousUser robbinsAnonymousUser) {
                RobbinsAnonymousUser robbinsAnonymousUser2 = robbinsAnonymousUser;
                // The failure is delivered to the listener right after withUser is called, without
                // waiting for this callback to run.
                AsyncTaskInstrumentation.execute(new ResetFlagsTask(TermsAcceptCallback.this, robbinsAnonymousUser2), new Void[0]);
                RobbinsFlag robbinsFlag2 = TermsAcceptCallback.this.flag;
                int i = OneTimeMessageSync.REQUEST_OK;
                OneTimeMessageSync.register(new FlagUpdateRunnable(robbinsFlag2), false);
            }
        });
        ListenerTracker.deliverFailure(refreshListener, serviceError);
    }

    @Override
    public final void onSuccessUi(RobbinsFlag robbinsFlag) {
        RobbinsFlag robbinsFlag2 = robbinsFlag;
        // Flags whose version is null are skipped; with cached versions "1", "2" and "2" and a
        // reply of version "2", the last two take its accepted value.
        for (int i = 0; i < AppConfig.anonymousUser.getFlags().size(); i++) {
            if (AppConfig.anonymousUser.getFlags().get(i).getVersion() != null && AppConfig.anonymousUser.getFlags().get(i).getVersion().equals(robbinsFlag2.getVersion())) {
                AppConfig.anonymousUser.getFlags().get(i).setAccepted(robbinsFlag2.getAccepted());
            }
        }
        ListenerTracker.deliverData(this.listener, robbinsFlag2);
    }

    TermsAcceptCallback(Listener listener2, RefreshListener refreshListener, RobbinsFlag robbinsFlag) {
        super(listener2);
        this.listener = refreshListener;
        this.flag = robbinsFlag;
    }
}
