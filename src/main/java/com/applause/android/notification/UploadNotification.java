/*
 * Shows upload progress as a percentage notification with a progress bar and no tap action.
 * setProgress stores both counts, then reposts the notification, or hides it once the percentage
 * reaches MAX_PROGRESS. hide() also resets the counts.
 */
package com.applause.android.notification;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.cynovia.sitibv.motorist.R;

/**
 * The upload mobile notification tracks the upload progress of the encoded video file.
 */
public class UploadNotification extends BaseNotification {
    static final int MAX_PROGRESS = 100;

    protected static final int ID = 13371337;

    Notification.Builder notificationBuilder;
    int totalFileSize;
    int uploadedSize;

    @Override
    Notification createNotification() {
        // For example, 512 of 2048 uploaded gives getProgress() 25, so the text ends in " 25%".
        final String notificationText = context.getString(R.string.applause_notification_upload) + " " + getProgress() + "%";
        notificationBuilder = new Notification.Builder(context);
        notificationBuilder
                .setSmallIcon(com.applause.android.util.System.getApplicationIconId(context))
                .setContentIntent(null)
                .setContentTitle(appInfo.getFullName())
                .setContentText(notificationText)
                .setTicker(notificationText);

        notificationBuilder
                .setProgress(MAX_PROGRESS, getProgress(), false);
        return notificationBuilder
                .getNotification();
    }

    @Override
    public void hide() {
        super.hide();
        // The counts are reset after cancelling so the next upload starts from 0%.
        totalFileSize = 0;
        uploadedSize = 0;
    }

    public void setProgress(int uploadedSize, int totalFileSize) {
        this.totalFileSize = totalFileSize;
        this.uploadedSize = uploadedSize;
        // The notification is posted straight to the manager, skipping the foreground and QA-mode
        // checks in attachNotification.
        if (isValid()) {
            notificationManager.notify(getId(), createNotification());
        } else {
            hide();
        }
    }

    @Override
    int getId() {
        return ID;
    }

    @Override
    IntentFilter getIntentFilter() {
        return null;
    }

    int getProgress() {
        // Float division keeps small fractions from truncating to zero: 1 of 3 gives 33. A zero
        // total or zero uploaded returns 0 and avoids division by zero. An uploaded count above
        // the total gives more than 100, which isValid treats as finished.
        return (totalFileSize == 0 || uploadedSize == 0 ?
                0 : (int) (((float) uploadedSize / totalFileSize) * 100));

    }

    @Override
    boolean isValid() {
        return getProgress() < MAX_PROGRESS;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        notificationManager.cancel(getId());
    }
}
