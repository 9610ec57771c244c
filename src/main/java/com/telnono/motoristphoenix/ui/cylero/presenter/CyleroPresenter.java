/*
 * Drives playback of a video through VideoPlayer and OrientationView. start builds both, makes the
 * player the view's listener, attaches the view to the activity, and starts playback together with
 * a one-second progress Timer. Each timer tick posts ProgressUiTask to the UI thread; that task
 * refreshes duration and progress and calls finishPlayback once the position reaches the length.
 * Player status arrives in onAssetStatus, while play, pause, seekTo and replay come from the
 * activity and keep state in step with the controls. Hiding the controls goes through a static
 * single-thread executor: scheduleControlsHide cancels any pending hide and schedules
 * ControlsResetTask three seconds later. play, seekTo, replay and finishPlayback use videoPlayer
 * without a null check, so start must have built it first.
 */
package com.telnono.motoristphoenix.ui.cylero.presenter;

import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.telnono.motoristphoenix.ui.cylero.util.MsUiUtil;
import com.telnono.motoristphoenix.ui.cylero.view.CyleroActivity;
import com.panframe.android.lib.PFAssetStatus;
import com.panframe.android.lib.PFNavigationMode;
import com.cynovia.common.T;
import com.cynovia.common.util.AlertDialogBuilder;
import com.cynovia.common.util.CommonDialogFragment;
import com.cynovia.common.util.CustomFragmentClickListener;
import com.cynovia.common.util.googleanalitics.GAEvent;

import constants.PlaybackCallback;

import java.util.Timer;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import orientation.VideoPlayer;
import orientation.OrientationView;

public final class CyleroPresenter implements PlaybackCallback {

    public enum State {PLAYING, PAUSED, FINISHED}

    /**
     * Static, so every presenter instance shares it; having a single thread means scheduled hides
     * run one after another.
     */
    private static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    /**
     * Static gate for start: start clears it, so a second start call does nothing until the flag
     * is set to true again.
     */
    public static boolean startRequested = false;

    private final boolean useMotion;
    private final boolean streaming;
    private CyleroActivity activity;
    private int duration;
    /**
     * Target of the last seek, in the same units as duration; null when no seek is pending. While
     * it is set, ProgressUiTask holds back progress updates until the player nears this target.
     */
    private Integer lastSeekPosition;
    /**
     * Set only when the internet-lost dialog paused active playback; resume consumes it to restart
     * playback.
     */
    private boolean resumeOnDismiss;
    private boolean downloaded = false;
    private String contentId;
    private String contentTitle;
    private String videoUrl;
    private State state;
    private Timer progressTimer;
    private Timer hideTimer;
    private CommonDialogFragment dialog;

    private VideoPlayer videoPlayer;
    private OrientationView orientationView;
    private ScheduledFuture pendingFuture;

    public CyleroPresenter(CyleroActivity activity, String contentId, String contentTitle,
                                String videoUrl, boolean useMotion, boolean streaming) {
        this.activity = activity;
        this.contentId = contentId;
        this.contentTitle = contentTitle;
        this.videoUrl = videoUrl;
        this.useMotion = useMotion;
        this.streaming = streaming;
    }

    /**
     * The first tick runs at once (delay 0) and then one runs every 1000 ms. Each tick posts a
     * progress update to the UI thread through ProgressTimerTask.
     */
    private void scheduleProgressUpdates() {
        progressTimer = new Timer();
        progressTimer.scheduleAtFixedRate(new ProgressTimerTask(this), 0, 1000);
    }

    /**
     * Each field is null-checked because release may be called before start has created the player
     * and timers.
     */
    public void release() {
        if (videoPlayer != null) {
            videoPlayer.releasePlayer();
        }

        if (progressTimer != null) {
            progressTimer.cancel();
        }

        if (hideTimer != null) {
            hideTimer.cancel();
        }
    }

    /**
     * Builds the playback pipeline only when a start was requested. duration is read right after
     * startPlayback and may still be 0 at that point; ProgressUiTask later replaces it whenever
     * the player reports a nonzero length.
     */
    public void start() {
        if (startRequested) {
            startRequested = false;
            hideTimer = new Timer();

            orientationView = new OrientationView(activity);

            videoPlayer = new VideoPlayer(activity, Uri.parse(videoUrl));
            videoPlayer.setCallback(this);

            orientationView.setListener(videoPlayer);

            orientationView.setNavigationMode(useMotion ? PFNavigationMode.MOTION : PFNavigationMode.TOUCH);
            orientationView.setDisplayRotation(useMotion ? 2 : 0);
            orientationView.recenter();

            activity.attachVideoSurface(orientationView);
            GAEvent.ContentPlaybackMotorsportVideoPlaybackStart.send(contentId, contentTitle);
            videoPlayer.startPlayback();
            scheduleProgressUpdates();
            duration = (int) videoPlayer.getLength();

            System.currentTimeMillis();
        }
    }

    /**
     * Sets the bar to duration of duration so it reads full, even if the last reported position
     * fell short of the end.
     */
    public void finishPlayback() {
        state = State.FINISHED;
        activity.updateControls(state, false);
        videoPlayer.getPosition();
        activity.updateProgress(duration, duration);
    }

    /**
     * Acts only for streamed video. It dismisses the internet-lost dialog, and restarts playback
     * only if that dialog had paused it. The old progress timer is cancelled before a new one is
     * made, so only one timer keeps ticking.
     */
    public void resume() {
        if (!streaming) {
            return;
        }

        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }

        if (resumeOnDismiss) {
            this.resumeOnDismiss = false;
            videoPlayer.startPlayback();
            if (progressTimer != null) {
                progressTimer.cancel();
            }
            scheduleProgressUpdates();
        }
    }

    /**
     * Applies only to streamed video. The dialog's first button finishes the activity, and its
     * second button has no action.
     */
    public void showInternetLostDialog() {
        if (!streaming) {
            return;
        }

        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.setTitleText(T.cyleroVideoPreparation.dialogInternetLostStreamTitle);
        builder.setSubtitleText(T.cyleroVideoPreparation.dialogInternetLostStreamSubtitle);
        builder.setButtonText(T.cyleroVideoPreparation.dialogInternetLostStreamButton);
        builder.setClickListener(new CustomFragmentClickListener() {
            @Override
            public void onFirstButton() {
                activity.finish();
            }

            @Override
            public void onSecondButton() {
            }
        });

        dialog = builder.show();

        // State is null until the first PLAYING status or user action; a null state is treated
        // as not playing.
        if (state == State.PLAYING) {
            videoPlayer.pausePlayback();
            resumeOnDismiss = true;
        }
    }

    /**
     * DOWNLOADED records that the asset has downloaded, so that a later PLAYING status in touch
     * mode can send a synthetic tap. ERROR shows the not-supported dialog and finishes. Any other
     * status is ignored.
     */
    public void onAssetStatus(VideoPlayer player, PFAssetStatus newStatus) {
        switch (newStatus) {
            case DOWNLOADING:
                videoPlayer.handleDownloading();
                break;
            case DOWNLOADED:
                downloaded = true;
                player.handleDownloaded();
                break;
            case PLAYING:
                state = State.PLAYING;

                if (downloaded && !useMotion) {
                    // simulate a tap on the video view
                    View view = orientationView;
                    // The down, move and up events share one down time and one point at (10, 10),
                    // so the view receives them as a single gesture.
                    view.dispatchTouchEvent(MotionEvent.obtain(100L, System.currentTimeMillis(),
                            MotionEvent.ACTION_DOWN, 10f, 10f, 0));
                    view.dispatchTouchEvent(MotionEvent.obtain(100L, System.currentTimeMillis(),
                            MotionEvent.ACTION_MOVE, 10f, 10f, 0));
                    view.dispatchTouchEvent(MotionEvent.obtain(100L, System.currentTimeMillis(),
                            MotionEvent.ACTION_UP, 10f, 10f, 0));
                }

                break;
            case ERROR:
                MsUiUtil.showNotSupportedDialogAndFinish(activity);
                break;
        }
    }

    /**
     * Cancels the pending hide so the controls stay visible while paused. The player and timer are
     * null-checked because pause may arrive before start.
     */
    public void pause() {
        state = State.PAUSED;

        if (pendingFuture != null) {
            pendingFuture.cancel(true);
        }

        if (progressTimer != null) {
            progressTimer.cancel();
        }

        if (videoPlayer != null) {
            videoPlayer.pausePlayback();
        }

        activity.updateControls(state, false);
    }

    /**
     * Marks the video as playing, starts the player, starts a fresh progress timer and hides the
     * controls.
     */
    public void play() {
        state = State.PLAYING;
        activity.updateControls(state, true);
        videoPlayer.startPlayback();
        scheduleProgressUpdates();
        activity.hideControlsAnimated(state);
    }

    /**
     * The position is computed in int arithmetic before it becomes a float, so it is truncated.
     * For example, duration 1000, progress 1 and max 3 give 333. max must not be 0.
     */
    public void seekTo(int progress, int max) {
        float pos = duration * progress / max;

        videoPlayer.seekToPosition(pos);

        // Seeking back from a finished video, to a position before the end, restarts playback,
        // progress updates and the hide countdown.
        if (videoPlayer.getPosition() < duration && state == State.FINISHED) {
            state = State.PLAYING;
            activity.updateControls(state, true);
            videoPlayer.startPlayback();
            scheduleProgressUpdates();
            scheduleControlsHide();
        }

        videoPlayer.getPosition();
        // Example: duration 200, progress 30 and max 60 give a target of 100. Progress updates
        // then pause until the player reaches it.
        lastSeekPosition = progress * duration / max;
        int position = (int) videoPlayer.getPosition();
        activity.updateProgress(duration, position);
    }

    public void replay() {
        state = State.PLAYING;
        GAEvent.ContentPlaybackMotorsportClickReplayContent.send(contentId, contentTitle);
        videoPlayer.seekToPosition(0f);
        activity.resetProgress();
        videoPlayer.startPlayback();
        activity.updateProgress(duration, 0);
        scheduleProgressUpdates();
        scheduleControlsHide();
    }

    /**
     * Dismisses the dialog only while it is visible, using the normal dismiss, unlike resume,
     * which uses the state-loss-allowing variant.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isVisible()) {
            dialog.dismiss();
        }
    }

    /**
     * A visible, unfinished video hides its controls at once; otherwise, or before any state is
     * set, the controls are shown and hidden again after 3 seconds.
     */
    public void onVisibilityChanged(boolean visible) {
        if (visible && state != null && state != State.FINISHED) {
            activity.hideControlsAnimated(state);
        } else {
            scheduleControlsHide();
        }
    }

    /**
     * Shows the controls for the current state right away. It then replaces any pending hide, so
     * only the most recent three-second countdown hides them.
     */
    public void scheduleControlsHide() {
        activity.updateControls(state, false);

        if (pendingFuture != null) {
            pendingFuture.cancel(true);
        }

        pendingFuture = executor.schedule(new ControlsResetTask(this), 3, TimeUnit.SECONDS);
    }

    /**
     * These package-private accessors serve ProgressUiTask and the controls reset tasks.
     */
    int getDuration() {
        return duration;
    }

    Integer getLastSeekPosition() {
        return lastSeekPosition;
    }

    Timer getProgressTimer() {
        return progressTimer;
    }

    CyleroActivity getActivity() {
        return activity;
    }

    VideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    void setDuration(int duration) {
        this.duration = duration;
    }

    void clearLastSeekPosition() {
        lastSeekPosition = null;
    }

    public State getState() {
        return state;
    }

    public void clearDownloaded() {
        downloaded = false;
    }

    public boolean isDownloaded() {
        return downloaded;
    }
}
