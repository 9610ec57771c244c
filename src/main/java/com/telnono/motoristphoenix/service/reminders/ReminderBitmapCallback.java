/*
 * Finishes a MelveTo notification once its vehicle image load completes. On success the bitmap
 * replaces the default large icon that createNotificationBuilder set; on failure that default
 * stays. Either way, the builder is posted through the owner's showNotification.
 */
package com.telnono.motoristphoenix.service.reminders;

import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

import com.cynovia.common.util.BitmapCallback;

final class ReminderBitmapCallback implements BitmapCallback {

    final MelveToReminderNotifier owner;
    final NotificationCompat.Builder builder;

    ReminderBitmapCallback(MelveToReminderNotifier owner, NotificationCompat.Builder builder) {
        this.owner = owner;
        this.builder = builder;
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
        builder.setLargeIcon(bitmap);
        owner.showNotification(builder);
    }

    @Override
    public final void onFailure() {
        owner.showNotification(builder);
    }
}
