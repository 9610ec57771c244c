/*
 * Base class for reminder sources. It holds the service context, the config and the feature that
 * gates the source, and gives subclasses two helpers. createNotificationBuilder prepares a
 * notification that opens MotoristWelcomeActivity with a DeepLinking extra, and showNotification
 * posts it under the next id. CheckReminderService calls isFeatureEnabled first and calls
 * sendReminders only when it returns true.
 */
package com.telnono.motoristphoenix.service.reminders;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.telnono.motoristphoenix.ui.start.MotoristWelcomeActivity;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.model.global.config.Feature;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.global.config.GlobalConfig;
import com.cynovia.common.model.urbanairship.DeepLinkType;
import com.cynovia.common.model.urbanairship.DeepLinking;
import com.cynovia.sitibv.motorist.R;

import notification.NotificationChannelHelper;

@Instrumented
public abstract class ReminderNotifier {

    protected Context context;
    protected GlobalConfig config;
    /**
     * The counter is static, so it is shared by every notifier in the process and incremented on
     * each post. Notifications posted in one process therefore get distinct ids instead of
     * replacing each other.
     */
    private static int notificationId = 0;
    /**
     * Looked up on the first showNotification call and reused after that.
     */
    private NotificationManager notificationManager = null;
    private FeatureEnum feature;

    public ReminderNotifier(CheckReminderService context, GlobalConfig config, FeatureEnum feature) {
        this.context = context;
        this.config = config;
        this.feature = feature;
    }

    protected abstract void sendReminders();

    protected final NotificationCompat.Builder createNotificationBuilder(DeepLinkType type, String id) {
        NotificationCompat.Builder builder = NotificationChannelHelper.createNotificationBuilder(context);
        // Default large icon; the MelveTo image callback can replace it.
        builder.setLargeIcon(BitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.icon));

        DeepLinking deepLinking = new DeepLinking(type, id);
        Intent launch = new Intent(context, MotoristWelcomeActivity.class);
        // The launch intent starts a new task and clears any existing one, so the welcome screen
        // receives the DeepLinking extra from a fresh start.
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        launch.putExtra("DeepLinking", deepLinking);
        // The request code is derived from the deep link so each target gets its own
        // pending intent; FLAG_ONE_SHOT lets it be sent only once.
        int requestCode = (String.valueOf(type) + ":" + id).hashCode();
        builder.setContentIntent(PendingIntent.getActivity(context, requestCode, launch, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE));

        return builder;
    }

    protected final void showNotification(NotificationCompat.Builder builder) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        notificationManager.notify(notificationId++, builder.build());
    }

    protected boolean isFeatureEnabled() {
        // The feature counts as enabled when any configured feature equals this notifier's
        // FeatureEnum. Entries with a null enum are skipped, and an empty list means the feature
        // is disabled.
        for (Feature feature : config.getFeatures()) {
            if (feature.getFeature() != null && feature.getFeature().equals(this.feature)) {
                return true;
            }
        }
        return false;
    }
}
