/*
 * Keeps the anonymous user's settings in step between the local settings table,
 * NotificationsBusiness and the backend. syncSettings reads the stored row in a DatabaseTask,
 * attaches it to AppConfig.anonymousUser and copies its distance and volume units into
 * NotificationsBusiness. It calls pushSettings when the row is flagged as not up to date.
 * pushSettings loads notifications first, then builds a fresh settings object from the
 * NotificationsBusiness units and the user's payment fields, and sends it with an
 * AnonymousUserSettingsListener.
 */
package app.robbins.sync;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.business.NotificationsBusiness;
import com.cynovia.common.database.dao.robbins.RobbinsSettingsDao;
import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import com.cynovia.common.model.robbins.RobbinsAnonymousUserSettings;
import com.cynovia.common.model.urbanairship.NotificationsUA;
import com.cynovia.common.service.robbins.anonymoususer.RobbinsAnonymousUserWebServiceFactory;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import java.sql.SQLException;
import java.util.Date;

import config.AppConfig;
import config.EnvironmentHolder;
import error.ServiceError;
import callback.DataCallback;
import obritix.RegionUtils;

/**
 * <p>Syncs the robbins anon user settings between the database and the backend.</p>
 */
@Instrumented
public final class AnonSettingsSync
{

    /**
     * Cleared at the start of every pushSettings call.
     */
    public static boolean syncPending = false;
    /**
     * Shared DAO for the settings table, read in syncSettings through getSettingsDao.
     */
    private static RobbinsSettingsDao settingsDao = new RobbinsSettingsDao();

    /**
     * Checks for settings that should be updated in the backend
     */
    public static void syncSettings()
    {
        DatabaseTask task = new DatabaseTask(null)
        {

            @Override
            protected Object dbOperation(Object[] params) throws SQLException
            {
                // With no anonymous user loaded, the task does nothing.
                if (AppConfig.anonymousUser != null)
                {
                    RobbinsAnonymousUserSettings settings = getSettingsDao().selectFirst();
                    // Assigned even when the table is empty, so the user's settings become null in
                    // that case.
                    AppConfig.anonymousUser.setAnonymousUserSetting(settings);

                    if (settings != null)
                    {
                        // Only an explicit false triggers a push; a null flag counts as nothing to
                        // send.
                        if (settings.getUpToDate() != null && !settings.getUpToDate())
                        {
                            pushSettings(settings.getPushOptIn());
                        }
                        // Both units must be present. "International" maps to METRIC and any other
                        // value to IMPERIAL, so distance "International" with volume "Imperial"
                        // gives METRIC and IMPERIAL.
                        if (settings.getVolume() != null && settings.getDistance() != null)
                        {
                            NotificationsBusiness.setDistanceSetting("International".equals(settings.getDistance()) ?
                                    EnvironmentHolder.METRIC : EnvironmentHolder.IMPERIAL);
                            NotificationsBusiness.setVolumeSetting("International".equals(settings.getVolume()) ?
                                    EnvironmentHolder.METRIC : EnvironmentHolder.IMPERIAL);
                        }
                    }
                }
                return null;
            }

        };
        AsyncTaskInstrumentation.execute(task, new Void[0]);
    }

    /**
     * Updates the settings in the backend.
     */
    public static void pushSettings(final Boolean optIn)
    {
        syncPending = false;
        // Requires AppConfig.anonymousUser to be non-null. It is captured here so the callback
        // below works on this same user even if AppConfig.anonymousUser is replaced in the
        // meantime.
        final RobbinsAnonymousUser anonymousUser = AppConfig.anonymousUser;
        // An empty settings object tied to the user id is created so that the payment fields read
        // below never hit a null settings reference.
        if (anonymousUser.getAnonymousUserSetting() == null)
        {
            AppConfig.anonymousUser.setAnonymousUserSetting(new RobbinsAnonymousUserSettings());
            AppConfig.anonymousUser.getAnonymousUserSetting().setAnonUserId(AppConfig.anonymousUser.getId());
        }
        //always update server with present client settings
        NotificationsBusiness.loadNotifications(new DataCallback<NotificationsUA>()
        {

            @Override
            public void onData(NotificationsUA notificationsUA)
            {
                final RobbinsAnonymousUserSettings settings = new RobbinsAnonymousUserSettings();
                settings.setGuid(anonymousUser.getGuid());
                settings.setAnonUserId(anonymousUser.getId());
                // The three data-sharing opt-ins are always sent as null.
                settings.setAnonDataAccessOptIn(null);
                settings.setDataSharedOptIn(null);
                settings.setPartnersContactOptIn(null);
                // Reverses the mapping in syncSettings: METRIC becomes "International" and
                // anything else becomes "Imperial".
                settings.setDistance(EnvironmentHolder.METRIC.equals(NotificationsBusiness.getDistanceSetting()) ? "International" : "Imperial");
                settings.setVolume(EnvironmentHolder.METRIC.equals(NotificationsBusiness.getVolumeSetting()) ? "International" : "Imperial");
                // Missing payment values fall back to false and to a Date of 0 milliseconds since
                // the epoch.
                settings.setmPayment(anonymousUser.getAnonymousUserSetting().getmPayment() != null ? anonymousUser.getAnonymousUserSetting().getmPayment() : false);
                settings.setmPaymentTime(anonymousUser.getAnonymousUserSetting().getmPaymentTime() == null ? new Date(0) : anonymousUser.getAnonymousUserSetting().getmPaymentTime());
                // An explicit argument wins; a null argument takes the general-notifications value
                // from the loaded notifications.
                if(optIn!=null)
                {
                    settings.setPushOptIn(optIn);
                }
                else
                {
                    settings.setPushOptIn(notificationsUA.getGeneralNotifications());
                }

                RobbinsAnonymousUserWebServiceFactory.getInstance().createUpdateAnonymousUserSettingsWebService()
                        .execute(settings, new AnonymousUserSettingsListener(anonymousUser, settings));

            }

            // If the notifications cannot be loaded, nothing is sent and syncPending stays false.
            @Override
            public void onFailure(ServiceError error)
            {

            }

            @Override
            public void onStart()
            {

            }

            @Override
            public void onFinish()
            {

            }

        });
    }

    static RobbinsSettingsDao getSettingsDao()
    {
        return settingsDao;
    }
}
