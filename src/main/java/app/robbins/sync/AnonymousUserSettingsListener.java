/*
 * Handles the server's reply to saving an anonymous user's settings. On success, the background
 * step marks the returned settings up to date and stores them. It then attaches them to the user
 * held here, publishes that user as AppConfig.anonymousUser and saves the push opt-in flag as the
 * general notification preference. On failure, the settings that were sent are put on the current
 * global user, marked out of date and written by SettingsUpdateTask. A network error also
 * registers an AnonymousSettingsCallback with OneTimeMessageSync.
 */
package app.robbins.sync;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.cynovia.common.business.NotificationsBusiness;
import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import com.cynovia.common.model.robbins.RobbinsAnonymousUserSettings;
import com.cynovia.common.model.urbanairship.NotificationsUA;
import com.cynovia.common.service.robbins.RobbinsAsyncServiceListener;
import config.AppConfig;
import app.ui.util.ListenerTracker;
import error.ServiceError;

import java.sql.SQLException;

final class AnonymousUserSettingsListener extends RobbinsAsyncServiceListener {

    /**
     * User whose settings were sent; only the success path attaches the returned settings to it
     * and makes it the global user.
     */
    final RobbinsAnonymousUser user;
    /**
     * Settings as they were sent; the failure path keeps these instead of any server copy.
     */
    final RobbinsAnonymousUserSettings settings;

    AnonymousUserSettingsListener(RobbinsAnonymousUser user, RobbinsAnonymousUserSettings settings) {
        this.user = user;
        this.settings = settings;
    }

    @Override
    public void onSuccessUi(Object result) {
        final RobbinsAnonymousUserSettings putSettings = (RobbinsAnonymousUserSettings )result;
    }

    @Override
    public Object onSuccessBackground(Object result, Boolean isCachedData) throws SQLException {
        final RobbinsAnonymousUserSettings putSettings = (RobbinsAnonymousUserSettings )result;
        // Marked before cleanAndInsert so the stored row records that it matches the server.
        putSettings.setUpToDate(true);
        AnonSettingsSync.getSettingsDao().cleanAndInsert(putSettings);

        this.user.setAnonymousUserSetting(putSettings);
        AppConfig.anonymousUser = this.user;

        NotificationsUA notificationsUA = new NotificationsUA();
        notificationsUA.setGeneralNotifications(putSettings.getPushOptIn());
        NotificationsBusiness.saveNotifications(notificationsUA);

        return AppConfig.anonymousUser.getAnonymousUserSetting();
    }

    @Override
    public void onFailure(ServiceError serviceError) {
        final boolean networkError = serviceError.isNetworkError();
        final RobbinsAnonymousUser first = AppConfig.anonymousUser;
        // With no global anonymous user nothing is stored or retried, and the failure is dropped.
        if (first != null) {
            first.setAnonymousUserSetting(settings);
            AppConfig.anonymousUser.getAnonymousUserSetting().setUpToDate(false);
            final RobbinsAnonymousUserSettings anonSet = AppConfig.anonymousUser.getAnonymousUserSetting();
            AsyncTaskInstrumentation.execute(new SettingsUpdateTask(anonSet), new RobbinsAnonymousUserSettings[0]);
            if (networkError) {
                OneTimeMessageSync.register(new AnonymousSettingsCallback(AppConfig.anonymousUser.getAnonymousUserSetting()), false);
            }
            int status = ListenerTracker.status;
        }
    }


}
