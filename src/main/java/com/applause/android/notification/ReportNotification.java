/*
 * Posts a notification whose tap broadcasts PROBLEM_ACTION back to this object, which then opens
 * the report dialog. Each object holds a random token that goes into the pending intent and is
 * compared in onReceive, so broadcasts without that token are ignored. It counts as valid only
 * when notifications are enabled in the configuration, no recording is running, and the bootstrap
 * permission allows reporting.
 */
package com.applause.android.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.cynovia.sitibv.motorist.R;
import com.applause.android.config.Configuration;
import com.applause.android.dialog.report.ReportDialogWrapper;
import com.applause.android.inject.DaggerInjector;
import com.applause.android.protocol.model.Permission;
import com.applause.android.report.video.RecordingSession;

import java.util.UUID;

import javax.inject.Inject;

/**
 * The report mobile notification triggers the report dialog when tapped. It appears in QA mode while the app
 * is in the foreground, and not while video is recording.
 */
public class ReportNotification extends BaseNotification {
    private static final String TAG = "ReportNotification";
    public static final String PROBLEM_ACTION = TAG + "/REPORT";
    public static final int ID = 411567;
    static final String EXTRA_TOKEN = TAG + "/TOKEN";

    /**
     * Created once per object, so a broadcast built by another object carries a different token
     * and is ignored here.
     */
    private final String token = UUID.randomUUID().toString();

    @Inject Configuration configuration;
    @Inject RecordingSession recordingSession;
    @Inject ReportDialogWrapper reportDialogWrapper;

    @Inject
    public ReportNotification() {
        DaggerInjector.get().inject(this);
    }

    @Override
    Notification createNotification() {
        // withUTest true selects the plain report text, and false selects the text resource for
        // reporting with feedback.
        final String notificationText =
                configuration.withUTest ? context.getString(R.string.applause_notification_text_report) :
                        context.getString(R.string.applause_notification_text_report_with_feedback);

        final Notification.Builder builer = new Notification.Builder(context);
        builer
                .setSmallIcon(com.applause.android.util.System.getApplicationIconId(context))
                .setContentIntent(getReportProblemAction())
                .setContentTitle(appInfo.getFullName())
                .setContentText(notificationText)
                .setTicker(notificationText);

        return builer
                .getNotification();
    }

    @Override
    IntentFilter getIntentFilter() {
        final String packageName = context.getPackageName();
        // The filter pairs the action with the package-name category, matching the intent built in
        // getReportProblemAction. Every category on an intent must appear in the filter, so the
        // tap broadcast is delivered to the registered receiver.
        IntentFilter intentFilter = new IntentFilter(PROBLEM_ACTION);
        intentFilter.addCategory(packageName);
        return intentFilter;
    }

    /**
     * setPackage limits delivery to this app. With request code 0 and FLAG_UPDATE_CURRENT, an
     * existing matching PendingIntent is reused with its extras replaced, so it carries this
     * object's token.
     */
    PendingIntent getReportProblemAction() {
        Intent problemAction = new Intent(PROBLEM_ACTION);
        problemAction.addCategory(context.getPackageName());
        problemAction.setPackage(context.getPackageName());
        problemAction.putExtra(EXTRA_TOKEN, token);
        return PendingIntent.getBroadcast(context, 0, problemAction, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    boolean isValid() {
        Permission bootstrapPermission = DaggerInjector.get().getBootstrapPermission();
        // The conditions short-circuit, so canReport is asked only when notifications are enabled
        // and no recording runs.
        return configuration.notificationsEnabled
                && !recordingSession.isRunning()
                && bootstrapPermission.canReport();
    }

    @Override
    int getId() {
        return ID;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or a missing or different token ends here without showing the dialog.
        if (intent == null || !token.equals(intent.getStringExtra(EXTRA_TOKEN))) {
            return;
        }
        reportDialogWrapper.show();
    }
}
