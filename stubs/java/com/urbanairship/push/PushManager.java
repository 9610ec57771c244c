// Stand-in for the Urban Airship SDK's PushManager. No push service is reached: a run or a test hands
// a push to deliverPush, which posts it as a notification (while user notifications are on) and tells
// the app's listener; openNotification then does what a tap does: the listener first, else the app's
// launch activity is started with the push bundle, where PushMessage.fromIntent finds it. A rich push
// ("_uamid") puts its message in the message centre's inbox and, opened, shows it there.
package com.urbanairship.push;

import com.urbanairship.messagecenter.Message;
import com.urbanairship.messagecenter.MessageCenter;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

public final class PushManager {

    static final String DEFAULT_CHANNEL = "general-channel";
    private static final String PREFS = "com.urbanairship.push";
    private static final String KEY_USER_NOTIFICATIONS = "user_notifications_enabled";

    private final Context context;
    private final AtomicInteger nextNotificationId = new AtomicInteger(1000);
    private volatile NotificationListener notificationListener;

    public PushManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setNotificationListener(NotificationListener listener) {
        this.notificationListener = listener;
    }

    public void setUserNotificationsEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY_USER_NOTIFICATIONS, enabled).apply();
    }

    public boolean getUserNotificationsEnabled() {
        return prefs().getBoolean(KEY_USER_NOTIFICATIONS, false);
    }

    /**
     * Delivers a push as if it had arrived. Returns the posted notification, or null when user
     * notifications are off or the push has no alert (the listener still hears of it).
     */
    public NotificationInfo deliverPush(PushMessage message) {
        if (message.getRichPushMessageId() != null) {
            // A rich push brings its message into the message centre's inbox.
            MessageCenter.shared().getInbox().deliverMessage(new Message(message.getRichPushMessageId(),
                    message.getTitle() != null ? message.getTitle() : message.getAlert(),
                    message.getPushBundle().getString(PushMessage.EXTRA_RICH_BODY, message.getAlert()),
                    System.currentTimeMillis(), message.getPushBundle().getString(PushMessage.EXTRA_RICH_OPEN_URL)));
        }
        NotificationInfo info = null;
        if (getUserNotificationsEnabled() && message.getAlert() != null) {
            info = new NotificationInfo(message, nextNotificationId.getAndIncrement());
            post(info);
        }
        NotificationListener listener = notificationListener;
        if (listener != null) {
            listener.onPushReceived(message, info != null);
            if (info != null) {
                listener.onNotificationPosted(info);
            }
        }
        return info;
    }

    /** Opens a posted notification as a tap would. */
    public void openNotification(NotificationInfo info) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(info.getNotificationId());
        }
        NotificationListener listener = notificationListener;
        if (listener != null && listener.onNotificationOpened(info)) {
            return;
        }
        String messageId = info.getMessage().getRichPushMessageId();
        if (messageId != null) {
            // A rich push opens the message centre on its message.
            Intent center = new Intent(MessageCenter.SHOW_MESSAGE_CENTER_INTENT_ACTION, Uri.fromParts("message", messageId, null))
                    .setPackage(context.getPackageName())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (center.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(center);
                return;
            }
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) {
            return;
        }
        launch.putExtra(PushMessage.EXTRA_PUSH_BUNDLE, info.getMessage().getPushBundle());
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(launch);
    }

    /**
     * For a run's push step: delivers the push written as key=value pairs joined by '&' and, when
     * asked and a notification was posted, opens it as a tap does. Returns the posted notification.
     */
    public NotificationInfo deliverRunPush(String spec, boolean open) {
        Bundle bundle = new Bundle();
        for (String pair : spec.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                bundle.putString(Uri.decode(pair.substring(0, eq)), Uri.decode(pair.substring(eq + 1)));
            }
        }
        NotificationInfo info = deliverPush(new PushMessage(bundle));
        if (info != null && open) {
            openNotification(info);
        }
        return info;
    }

    private void post(NotificationInfo info) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (manager.getNotificationChannel(DEFAULT_CHANNEL) == null) {
                manager.createNotificationChannel(new NotificationChannel(DEFAULT_CHANNEL, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
            }
            builder = new Notification.Builder(context, DEFAULT_CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        PushMessage message = info.getMessage();
        builder.setContentTitle(message.getTitle())
                .setContentText(message.getAlert())
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat)
                .setAutoCancel(true);
        manager.notify(info.getNotificationId(), builder.build());
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
