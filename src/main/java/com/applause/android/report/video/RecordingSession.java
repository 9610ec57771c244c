package com.applause.android.report.video;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.view.Surface;
import android.widget.Toast;

import com.cynovia.sitibv.motorist.R;
import com.applause.android.inject.DaggerInjector;
import com.applause.android.log.LibLog;
import com.applause.android.model.ImageAttachmentModel;
import com.applause.android.notification.VideoNotification;
import com.applause.android.protocol.model.BootstrapConfiguration;
import com.applause.android.ui.ProblemActivity;
import com.applause.android.util.Files;

import java.io.File;
import java.io.IOException;

/**
 * A recording session for video screen recording via {@link android.media.projection}.
 */

@TargetApi(21)
public class RecordingSession {

    /** Tag for logging. */
    private static final String TAG = "RecordingSession";

    /** The total amount of time to record for. */
    private static final long RECORDING_TIMEOUT = 60000;

    /** An image overlay intent extra for "show notification on stop". */
    static final String EXTRA_SHOW_NOTIFICATION =
            "RecordingSession" + "/EXTRA_SHOW_NOTIFICATION";

    /** Application context for use throughout this class. */
    private final Context context;

    /** The time at which the running state was last changed. */
    private long when;

    /** A flag indicating whether this session is running and valid. */
    private boolean running;

    /** The result code used to obtain the media projection. */
    private int resultCode;

    /** The intent data used to obtain the media projection. */
    private Intent data;

    /** The handler for delaying timeouts. */
    Handler handler;

    /** The display name used when creating a virtual display projection. */
    private String displayName;

    /** The file that the video has been saved to. */
    File screenRecordingFile;

    /** The class for recording the screen into a file. */
    private MediaRecorder recorder;

    /** Reference to the media projection that may be active. */
    private MediaProjection projection;

    /** Reference to the display instance in case we need to release. */
    private VirtualDisplay display;

    /** The runnable that will be delayed. */
    public Runnable stopRecordingRunnable = new Runnable() {
        // Fires after RECORDING_TIMEOUT and ends the recording as finished, with the ended toast
        // shown.
        @Override
        public void run() {
            Intent intent = new Intent(VideoNotification.FINISH_ACTION);
            intent.putExtra(EXTRA_SHOW_NOTIFICATION, true);
            stopRecording(intent);
        }
    };

    public RecordingSession(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        this.displayName = context.getString(R.string.applause_video_display_name);
    }

    /**
     * Called when the media projection has been stopped.
     */
    public void onProjectionStop() {
        // When the projection is stopped from outside, the recording is kept as finished and not
        // discarded.
        Intent intent = new Intent(VideoNotification.FINISH_ACTION);
        intent.putExtra(EXTRA_SHOW_NOTIFICATION, true);
        stopRecording(intent);
    }

    /**
     * These values must be set before startRecording, because they are passed to the projection
     * lookup there.
     */
    public void setResultCodeAndData(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    /**
     * Set the session running state and record the time of the change.
     *
     * @param running The running state
     */
    public void setRunning(boolean running) {
        this.when = System.currentTimeMillis();
        this.running = running;
    }

    /**
     * Checks the stop overlay intent if it has a stop notification extra
     * before showing the recording ended toast if it exists.
     *
     * @param intent The intent used to show the toast.
     */
    void showStopToastIfNeeded(Intent intent) {
        if (intent.getBooleanExtra(EXTRA_SHOW_NOTIFICATION, false)) {
            Toast.makeText(context, R.string.applause_video_recording_ended, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Start recording the device screen to a video file.
     */
    public boolean startRecording() {

        // The bitrate in the config is in kbps and is multiplied by 1000 when passed to the
        // recorder.
        BootstrapConfiguration config = DaggerInjector.get().getBootstrapConfiguration();
        LibLog.d(TAG, "Starting screen recording...");

        // A second start while running is refused, so the existing recorder and projection are not
        // replaced.
        if (running) {
            LibLog.d(TAG, "Already recording?");
            return false;
        }

        RecordingInfo info = RecordingInfo.getRecordingInfo(context);
        LibLog.d(TAG, "Recording: " + info.width + "x" + info.height + "@" + info.density);

        // The recorder settings must be applied in this order: source, then format, then encoder
        // and size, then prepare.
        recorder = new MediaRecorder();
        recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setVideoFrameRate(30);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        recorder.setVideoSize(info.width, info.height);
        recorder.setVideoEncodingBitRate(config.getVideoBitrate() * 1000);

        screenRecordingFile = Files.getRandomVideoFile();
        LibLog.d(TAG, "Output file " + screenRecordingFile);
        recorder.setOutputFile(screenRecordingFile.getAbsolutePath());

        try {
            recorder.prepare();
        } catch (IOException e) {
            LibLog.e(TAG, "Unable to prepare MediaRecorder", e);
            recorder.release();
            // A failed prepare leaves running false, so a later stopRecording returns early.
            return false;
        }

        projection = DaggerInjector.get().getMediaProjectionManagerWrapper()
                .getMediaProjection(resultCode, data);
        // Without a projection the recorder is released and the session stays not running.
        if (projection == null) {
            recorder.release();
            return false;
        }

        projection.registerCallback(new MediaProjection.Callback() {
            @Override
            public void onStop() {
                onProjectionStop();
            }
        }, handler);

        Surface surface = recorder.getSurface();
        // The virtual display renders into the recorder's input surface using the size and density
        // from RecordingInfo.
        display = projection.createVirtualDisplay(displayName, info.width, info.height, info.density,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_PRESENTATION,
                surface, null, null);

        // The running flag is set only after start, so stopRecording does nothing until recording
        // has actually begun.
        recorder.start();

        setRunning(true);
        startRecordingTimeout();

        LibLog.d(TAG, "Screen recording started.");
        return true;
    }

    /**
     * Schedule the stop recording to be delayed by a certain amount of time.
     * This uses the default {@link #RECORDING_TIMEOUT} value to delay
     * the stop call. This also calls {@link #stopRecordingTimeout()} before
     * scheduling the recording to timeout.
     */
    public void startRecordingTimeout() {
        // Any earlier timeout is removed first, so only one auto-stop is ever pending.
        stopRecordingTimeout();
        handler.postDelayed(stopRecordingRunnable, RECORDING_TIMEOUT);
    }

    /**
     * Stop recording and release the recorder and media projection.
     */
    public void stopRecording(Intent intent) {

        LibLog.d(TAG, "Stopping screen recording...");
        // Because the session is flagged not running first, stop paths that arrive again, such as
        // the projection callback fired by projection.stop below, return here.
        if (!isRunning()) return;

        setRunning(false);
        stopRecordingTimeout();
        showStopToastIfNeeded(intent);

        // Release steps run in separate try blocks, so a failing step does not skip the release
        // steps after it.
        boolean stopped = false;
        try {
            projection.stop();
        } catch (Exception e) { /* On cleanup... ignore */ }
        try {
            recorder.stop();
            stopped = true;
        } catch (Exception e) { /* On cleanup... ignore */ }
        try {
            recorder.release();
        } catch (Exception e) { /* On cleanup... ignore */ }
        try {
            display.release();
        } catch (Exception e) { /* On cleanup... ignore */ }

        DaggerInjector.get().getNavigationCenter().onScreenRecordingStopped();

        // Close system dialogs such as the notification shade
        context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

        // A cancel deletes the file. A finish attaches it to the bug if the recorder stopped
        // cleanly. Any other case does neither, but the problem screen is still opened.
        if (VideoNotification.CANCEL_ACTION.equals(intent.getAction())) {
            screenRecordingFile.delete();
            Toast.makeText(context, R.string.applause_video_recording_cancelled,
                    Toast.LENGTH_SHORT).show();
        } else if (stopped && VideoNotification.FINISH_ACTION.equals(intent.getAction())) {
            ImageAttachmentModel bugAttachment = new ImageAttachmentModel();
            bugAttachment.setScreenshotPath(screenRecordingFile.getAbsolutePath());
            DaggerInjector.get().getBug().addAttachment(bugAttachment);
        }

        ProblemActivity.start(context);
        LibLog.d(TAG, "Screen recording stopped.");
    }

    /**
     * Gets the time the running state was last changed.
     *
     * @return The time of the last running state change.
     */
    public long getWhen() {
        return when;
    }

    /**
     * Gets the state value of this recording session
     *
     * @return {@code true} if recording is running, {@code false} if not.
     */
    public boolean isRunning() {
        return running;
    }

    /**
     * Remove the timeout runnable scheduled to stop the recording automatically.
     */
    public void stopRecordingTimeout() {
        handler.removeCallbacks(stopRecordingRunnable);
    }
}
