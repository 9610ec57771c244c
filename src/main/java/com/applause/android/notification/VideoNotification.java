/*
 * While a recording session runs, shows a notification with a running chronometer and save and
 * cancel actions. Tapping the body or the save action broadcasts FINISH_ACTION. Dismissing it or
 * tapping cancel broadcasts CANCEL_ACTION. Both intents carry this object's random token and are
 * caught by the receiver registered from getIntentFilter. onReceive then hands the whole intent,
 * action included, to recordingSession.stopRecording.
 */
package com.applause.android.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.cynovia.sitibv.motorist.R;
import com.applause.android.inject.DaggerInjector;
import com.applause.android.report.video.RecordingSession;

import java.util.UUID;

import javax.inject.Inject;

/**
 * The video mobile notification cancels or finishes the video recording
 */
@TargetApi(21)
public class VideoNotification extends BaseNotification {

    private static final String TAG = "VideoNotification";
    public static final String FINISH_ACTION = TAG + "/FINISH_ACTION";
    public static final String CANCEL_ACTION = TAG + "/CANCEL_ACTION";
    public static final int ID = 64115672;
    static final String EXTRA_TOKEN = TAG + "/TOKEN";

    /**
     * Generated per object and checked in onReceive, so broadcasts built by another object are
     * ignored.
     */
    private final String token = UUID.randomUUID().toString();

    @Inject RecordingSession recordingSession;

    @Inject
    public VideoNotification() {
        DaggerInjector.get().inject(this);
    }

    @Override
    Notification createNotification() {
        String notificationText = context.getString(R.string.applause_notification_text_stop_video);

        // setWhen with the session time plus setUsesChronometer makes the notification show
        // elapsed time counted from that moment. The delete intent fires when the user dismisses
        // the notification, ending the recording as a cancel.
        return new Notification.Builder(context)
                .setSmallIcon(com.applause.android.util.System.getApplicationIconId(context))
                .setContentIntent(getVideoFinishIntent())
                .setContentTitle(appInfo.getFullName())
                .setContentText(notificationText)
                .setTicker(notificationText)
                .setWhen(recordingSession.getWhen())
                .setDeleteIntent(getVideoCancelIntent())
                .setUsesChronometer(true)
                .addAction(R.drawable.applause_video_save_action,
                        context.getString(R.string.applause_notification_video_save_action), getVideoFinishIntent())
                .addAction(R.drawable.applause_video_cancel_action,
                        context.getString(R.string.applause_notification_video_cancel_action), getVideoCancelIntent())
                .build();
    }

    @Override
    IntentFilter getIntentFilter() {
        // A single filter accepts both actions, with the package-name category the outgoing
        // intents also carry.
        IntentFilter intentFilter = new IntentFilter(FINISH_ACTION);
        intentFilter.addAction(CANCEL_ACTION);
        intentFilter.addCategory(context.getPackageName());
        return intentFilter;
    }

    PendingIntent getVideoCancelIntent() {
        Intent videoCancel = new Intent(CANCEL_ACTION);
        videoCancel.addCategory(context.getPackageName());
        videoCancel.setPackage(context.getPackageName());
        videoCancel.putExtra(EXTRA_TOKEN, token);
        // FLAG_UPDATE_CURRENT refreshes the token extra on an existing matching PendingIntent, so
        // it always carries this object's token.
        return PendingIntent.getBroadcast(context, 1, videoCancel, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    PendingIntent getVideoFinishIntent() {
        Intent videoFinish = new Intent(FINISH_ACTION);
        videoFinish.addCategory(context.getPackageName());
        videoFinish.setPackage(context.getPackageName());
        videoFinish.putExtra(EXTRA_TOKEN, token);
        return PendingIntent.getBroadcast(context, 0, videoFinish, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    int getId() {
        return ID;
    }

    @Override
    boolean isValid() {
        // show() posts nothing unless a recording is already running.
        return recordingSession.isRunning();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or a mismatched token is dropped before the recording session is touched.
        if (intent == null || !token.equals(intent.getStringExtra(EXTRA_TOKEN))) {
            return;
        }
        recordingSession.stopRecording(intent);

    }
}
