/*
 * Routes show, hide and upload-progress calls to three injected notification objects, each call
 * delegating to the matching object's show(), hide() or setProgress().
 */
package com.applause.android.notification;

import com.applause.android.inject.DaggerInjector;

import javax.inject.Inject;

/**
 * A helper class to clear and set Applause mobile notifications
 */
public class Notifier {

    @Inject ReportNotification reportNotification;
    @Inject UploadNotification uploadNotification;
    @Inject VideoNotification videoNotification;

    public Notifier() {
        DaggerInjector.get().inject(this);
    }

    /**
     * Only the report and upload notifications are cleared here; the video one is removed only
     * through cancelVideoNotification.
     */
    public void clearNotifications() {
        reportNotification.hide();
        uploadNotification.hide();
    }

    public void cancelReportNotification() {
        reportNotification.hide();
    }

    public void cancelUploadNotification() {
        uploadNotification.hide();
    }

    public void cancelVideoNotification() {
        videoNotification.hide();
    }

    public void showReportNotification() {
        reportNotification.show();
    }

    public void showUploadNotification() {
        uploadNotification.show();
    }

    public void showVideoNotification() {
        videoNotification.show();
    }

    /**
     * The uploaded count comes first and the total second, the same order setProgress takes.
     */
    public void updateUploadNotificationProgress(int uploadedSize, int totalFileSize) {
        uploadNotification.setProgress(uploadedSize, totalFileSize);
    }
}
