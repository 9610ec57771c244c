/*
 * Holds notification settings and unit preferences. The settings live in one NotificationsUA row,
 * which LoadNotificationsTask or isGeneralNotificationsEnabled reads and saveNotifications
 * replaces on a background task. Volume and distance units are kept in private shared preferences
 * under SETTINGS_PREFERENCES and fall back to the market config's units until a value is stored.
 */
package com.cynovia.common.business;

import android.content.Context;

import callback.DataCallback;
import callback.DataListener;
import com.telnono.motoristphoenix.MotoristApplication;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.database.dao.urbanairship.NotificationsUADao;
import com.cynovia.common.model.urbanairship.NotificationsUA;
import com.cynovia.mgcommon.core.task.DatabaseTask;
import config.AppConfig;

import java.sql.SQLException;

@Instrumented
@SuppressWarnings("unused")
public final class NotificationsBusiness
{
    public static final String SETTING_DISTANCE = "user_setting_distance";
    public static final String SETTING_VOLUME = "user_setting_volume";
    private static final String SETTINGS_PREFERENCES = "settings_preferences";
    private static NotificationsUADao notificationsUADao = new NotificationsUADao();

    public static void loadNotifications(DataCallback<NotificationsUA> callback)
    {
        LoadNotificationsTask loadNotificationsTask = new LoadNotificationsTask(callback);
        AsyncTaskInstrumentation.execute(loadNotificationsTask, new Void[0]);
    }

    public static void saveNotifications(final NotificationsUA notifications)
    {
        DatabaseTask<Void, Void> task = new DatabaseTask<Void, Void>(null)
        {
            @Override
            protected Void dbOperation(Void[] params) throws SQLException
            {
                // The global config is also written through ConfigBusiness before the notification
                // row is replaced, both on the same background task.
                ConfigBusiness.writeCachedConfig(AppConfig.getGlobalConfig());
                getNotificationsUADao().cleanAndInsert(notifications);
                return null;
            }
        };
        AsyncTaskInstrumentation.execute(task, new Void[0]);
    }

    public static int getVolumeSetting()
    {
        // Until the user picks a unit, the market config value is returned.
        return MotoristApplication.getInstance().getSharedPreferences(SETTINGS_PREFERENCES, Context.MODE_PRIVATE)
                .getInt(SETTING_VOLUME, AppConfig.getConfig().getVolumeUnit());
    }

    public static void setVolumeSetting(final int value)
    {
        // apply() updates the in-memory preferences at once and persists in the background, so
        // getVolumeSetting sees the new value right away.
        MotoristApplication.getInstance().getSharedPreferences(SETTINGS_PREFERENCES, Context.MODE_PRIVATE).edit()
                .putInt(SETTING_VOLUME, value).apply();
    }

    public static int getDistanceSetting()
    {
        // Falls back to the market config's distance unit while no distance value is stored.
        return MotoristApplication.getInstance().getSharedPreferences(SETTINGS_PREFERENCES, Context.MODE_PRIVATE)
                .getInt(SETTING_DISTANCE, AppConfig.getConfig().getDistanceUnit());
    }

    public static void setDistanceSetting(final int value)
    {
        MotoristApplication.getInstance().getSharedPreferences(SETTINGS_PREFERENCES, Context.MODE_PRIVATE).edit()
                .putInt(SETTING_DISTANCE, value).apply();
    }

    /**
     * Runs on the calling thread and may throw SQLException. With no row it returns the default
     * constant without creating a row, unlike LoadNotificationsTask.
     */
    public static boolean isGeneralNotificationsEnabled() throws SQLException
    {
        final NotificationsUA notificationsUA = getNotificationsUADao().selectFirst();
        if (notificationsUA != null)
        {
            return notificationsUA.getGeneralNotifications();
        }
        else
        {
            return NotificationsUA.DEFAULT_GENERAL_NOTIFICATIONS.booleanValue();
        }
    }

    public static void loadGeneralNotifications(final DataListener<Boolean> listener)
    {
        DatabaseTask<Void, Boolean> task = new DatabaseTask<Void, Boolean>(listener)
        {
            @Override
            protected Boolean dbOperation(Void... params) throws SQLException
            {
                // Reuses the synchronous check, so the listener gets the same answer without the
                // caller touching the database.
                return NotificationsBusiness.isGeneralNotificationsEnabled();
            }
        };
        AsyncTaskInstrumentation.execute(task, new Void[0]);
    }

    static NotificationsUADao getNotificationsUADao()
    {
        return notificationsUADao;
    }
}
