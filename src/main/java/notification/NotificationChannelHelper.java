package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.cynovia.sitibv.motorist.R;

/**
 * Utility class to create a NotificationBuilder on the "shell" notification channel.
 *
 */
public final class NotificationChannelHelper {

    public static NotificationCompat.Builder createNotificationBuilder(Context context) {

        // Notification channels are required from Android 8 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The manager may be null, in which case no channel is created and the builder still
            // targets "shell".
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // Creating a channel that already exists is harmless, so this can run on every
                // call.
                notificationManager.createNotificationChannel(new NotificationChannel(
                        "shell",
                        context.getString(R.string.app_name),
                        NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        // The channel id must match the one registered above or posts on Android 8+ have no
        // channel.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "shell");
        builder.setColor(Color.WHITE);
        builder.setSmallIcon(com.cynovia.sitibv.motorist.R.drawable.status_bar_icon);
        // The notification goes away once the user taps it.
        builder.setAutoCancel(true);

        return builder;
    }

}
