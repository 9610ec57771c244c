/*
 * Prepares an experience before playback. In download mode it runs VideoDownloadTask, turns its
 * percent progress into byte counts and a remaining-time text, and on completion stores the URI,
 * creates the ok file and tries the countdown. Once the user has picked cardboard or smartphone,
 * and the video is streamed or already downloaded, a five-second countdown shows the seconds left,
 * then starts CyleroActivity and finishes this screen. The time from startDownload to launch is
 * sent as an analytics event. Pause, resume and cancel act on the download, while the countdown
 * methods stop and restart the scheduler.
 */
package com.telnono.motoristphoenix.ui.cylero.presenter;

import app.misc.CountdownScheduler;
import app.ui.util.NetworkMonitor;
import app.video.VideoFileUtil;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;

import com.telnono.motoristphoenix.ui.cylero.util.MsUiListener;
import com.telnono.motoristphoenix.ui.cylero.util.VideoDownloadTask;
import com.telnono.motoristphoenix.ui.cylero.view.CyleroActivity;
import com.telnono.motoristphoenix.ui.cylero.view.MsExperiencePreparationActivity;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.T;
import com.cynovia.common.model.cylero.MsExperience;
import com.cynovia.common.util.AlertDialogBuilder;
import com.cynovia.common.util.CustomFragmentClickListener;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;

import util.StringUtils;

import java.io.File;
import java.util.HashMap;

@Instrumented
public final class MsExperiencePreparationPresenter {
    /**
     * selection stays null until the user picks a mode; startCountdown does nothing while it is
     * null.
     */
    private enum ExperienceSelection {CARDBOARD, SMARTPHONE}

    private boolean streaming;

    private MsExperiencePreparationActivity activity;
    private MsExperience experience;

    private VideoDownloadTask downloadTask;
    private ExperienceSelection selection = null;
    /**
     * A value of 0 means no loading time was measured, and launchVideo then sends no timing event.
     */
    private long loadStartTime = 0;
    private CountdownScheduler countdown = new CountdownScheduler();

    public MsExperiencePreparationPresenter(MsExperiencePreparationActivity activity, MsExperience experience,
                                            boolean streaming) {
        this.activity = activity;
        this.streaming = streaming;
        this.experience = experience;
    }

    /**
     * Aborts and cancels any running download, then always deletes both the video file and its ok
     * file, so a later startDownload begins from scratch.
     */
    public void cleanup() {
        cancelDownload();

        if (downloadTask != null) {
            downloadTask.cancel(true);
        }

        File okFile = VideoFileUtil.getOkFile(experience);
        VideoFileUtil.getVideoFile(experience).delete();
        okFile.delete();
    }

    /**
     * A download is started only when not streaming and the video is not already downloaded. Any
     * partial file is deleted first. If a cancel is pending in the activity, the task is suspended
     * at once: by user when connected, otherwise as a plain suspend.
     */
    public void startDownload() {
        if (!streaming && !VideoFileUtil.isVideoDownloaded(experience)) {
            VideoFileUtil.getVideoFile(experience).delete();
            activity.showFooter();
            downloadTask = new VideoDownloadTask(activity, experience);

            if (activity.isCancelPending()) {
                if (NetworkMonitor.isConnected()) {
                    VideoDownloadTask.suspendByUser();
                } else {
                    VideoDownloadTask.suspend();
                }
            }

            // This is the download start time, which showProgress uses to compute the speed.
            final long currentTimeMillis = System.currentTimeMillis();

            downloadTask.setProgressListener(new MsUiListener() {
                // This callback completes the download: the string it receives becomes the
                // experience's downloaded URI, the ok file is created (any failure there is
                // ignored), and the countdown is tried.
                @Override
                public void showError(String message) {
                    experience.setDownloadedUri(message);
                    activity.onDownloadComplete();

                    try {
                        VideoFileUtil.getOkFile(experience).createNewFile();
                    } catch (Exception ex) {
                    }

                    startCountdown();
                }

                // Shows the download-failed dialog. Its second button aborts and cancels the task
                // and then finishes the screen; its first button has no action.
                @Override
                public void onRetry() {
                    AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                    builder.setTitleText(T.cyleroVideoPreparation.dialogDownloadFailedTitle);
                    builder.setSubtitleText(T.cyleroVideoPreparation.dialogDownloadFailedSubtitle);
                    builder.setButtonText(T.cyleroVideoPreparation.dialogDownloadFailedButton);
                    builder.setClickListener(new CustomFragmentClickListener() {
                        @Override
                        public void onFirstButton() {
                        }

                        @Override
                        public void onSecondButton() {
                            if (downloadTask != null) {
                                VideoDownloadTask.abort();
                                downloadTask.cancel(true);
                            }
                            activity.finish();
                        }
                    });
                    builder.show();
                }

                @Override
                public void showProgress(int progress) {
                    long downloadedBytes = experience.getSize() * progress / 100L;
                    long remainingBytes = experience.getSize() - downloadedBytes;
                    // Division by 1000 is done in double, so fractions of a second are kept.
                    double elapsedSeconds = (System.currentTimeMillis() - currentTimeMillis) / 1000d;
                    // speed stays 0 when no time has elapsed, which leaves the time text empty.
                    double speed = 0;

                    if (elapsedSeconds > 0) {
                        speed = (double) downloadedBytes / elapsedSeconds;
                    }

                    String elapsedTime = "";

                    if (speed > 0) {
                        long elapsedTimeRaw = (long) (remainingBytes / speed);

                        if (elapsedTimeRaw != -1) {
                            HashMap<Integer, Long> durationMap = VideoFileUtil.splitDuration(elapsedTimeRaw);
                            long hours = durationMap.get(2);
                            long minutes = durationMap.get(1);
                            long seconds = durationMap.get(0);

                            // An hour or more shows the hours text; 30 seconds or more
                            // round up, so 2 min 40 s shows 3 minutes.
                            if (hours > 0) {
                                elapsedTime = T.cyleroVideoPreparation.textTimeHoursLeft;
                            } else if (minutes > 0) {
                                if (seconds >= 30) {
                                    String click = T.cyleroVideoPreparation.textTimeMinutesLeft;
                                    elapsedTime = StringUtils.format(click, minutes + 1);
                                } else if (minutes == 1) {
                                    elapsedTime = T.cyleroVideoPreparation.textTimeMinuteLeft;
                                } else {
                                    String click = T.cyleroVideoPreparation
                                            .textTimeMinutesLeft;
                                    elapsedTime = StringUtils.format(click, minutes);
                                }
                            } else {
                                // Under a minute, exactly 1 second uses the singular text; any
                                // other count, including 0, is formatted into the plural text.
                                if (seconds == 1) {
                                    elapsedTime = T.cyleroVideoPreparation.textTimeSecondLeft;
                                } else {
                                    String click = T.cyleroVideoPreparation
                                            .textTimeSecondsLeft;
                                    elapsedTime = StringUtils.format(click, seconds);
                                }
                            }
                        }
                    }

                    // The text is empty until a speed can be computed.
                    activity.updateProgress(elapsedTime, downloadedBytes, experience.getSize(), progress);
                }
            });

            AsyncTaskInstrumentation.execute(downloadTask, experience.getVideoToDownload());
        }

        // Loading time is measured for streams and for downloads that were needed. An
        // already-downloaded video leaves loadStartTime at 0.
        if (streaming || !VideoFileUtil.isVideoDownloaded(experience)) {
            loadStartTime = System.currentTimeMillis();
        }
        // Resets the progress display to zero, with an empty time text.
        activity.updateProgress("", 0, experience.getSize(), 0);
    }

    /**
     * Acts through the static VideoDownloadTask methods, but only when this presenter has created
     * a task.
     */
    public void pauseDownload() {
        if (downloadTask != null) {
            VideoDownloadTask.suspend();
        }
    }

    public void pauseCountdown() {
        if (this.countdown != null) {
            this.countdown.stopTimer();
        }
    }

    public void cancelDownload() {
        if (downloadTask != null) {
            VideoDownloadTask.abort();
        }
    }

    public void resumeDownload() {
        if (downloadTask != null) {
            downloadTask.continueDownload();
        }
    }

    public void resumeCountdown() {
        if (this.countdown != null) {
            this.countdown.startTimer();
        }
    }

    public void selectCardboard() {
        selection = ExperienceSelection.CARDBOARD;
    }

    public void selectSmartphone() {
        selection = ExperienceSelection.SMARTPHONE;
    }

    /**
     * Runs only when a mode is selected and the video is streamed or downloaded. Because both
     * download completion and mode selection can call this, whichever happens last starts the
     * countdown. The countdown ends 5000 ms from now.
     */
    public void startCountdown() {
        if ((selection != null && streaming) ||
                (selection != null && !streaming && VideoFileUtil.isVideoDownloaded(experience))) {
            activity.showSpinner();
            countdown.schedule(System.currentTimeMillis() + 5000, new CountdownScheduler.TickListener() {
                @Override
                public void onTick(long ms) {
                    String description = T.cyleroVideoPreparation.textCountdown;

                    // A placeholder is appended when the localized text lacks one, so the number
                    // is always shown.
                    if (!description.contains("%s")) {
                        description += "%s";
                    }

                    showCountdown(description, ms);
                }

                @Override
                public void onFinish() {
                    launchVideo();
                }
            });
        }
    }

    private void showCountdown(String description, long millisUntilFinished) {
        // Rounds up to whole seconds: 4200 ms shows 5, 1000 ms shows 1 and 1 ms shows 1.
        String countdown = String.valueOf((int) Math.ceil(millisUntilFinished / 1000d));
        String fullString = description.replace("%s", countdown);
        SpannableStringBuilder span = new SpannableStringBuilder(fullString);
        TextAppearanceSpan textSpan = new TextAppearanceSpan(activity, R.style.TextWhite19);

        // Styles the number at the place of the first placeholder.
        span.setSpan(textSpan, description.indexOf("%s"), description.indexOf("%s") + countdown.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        activity.setDescription(span);
    }

    /**
     * A stream URL is used when streaming, otherwise the local URI. The boolean passed is true
     * only for cardboard. The timing event is labelled Stream or Download.
     */
    private void launchVideo() {
        if (streaming) {
            CyleroActivity.start(activity, experience.getId(), experience.getTitle(),
                    experience.getVideoToStream(), selection.equals(ExperienceSelection.CARDBOARD), streaming);
            activity.finish();
        } else {
            CyleroActivity.start(activity, experience.getId(), experience.getTitle(), experience.getUri(),
                    selection.equals(ExperienceSelection.CARDBOARD), streaming);
            activity.finish();
        }

        if (loadStartTime != 0) {
            long loadEndTime = System.currentTimeMillis();
            GAEvent.ContentPlaybackMotorsportLoadingSpentTimeContent.sendTimedEvent((loadEndTime - loadStartTime),
                    experience.getId(), experience.getTitle(), streaming ? "Stream" : "Download");
        }
    }

    /**
     * When there is nothing to download, this finishes and returns false. Otherwise it suspends
     * any task as a user action, shows the cancel dialog and returns true.
     */
    public boolean handleBackPressed() {
        if (streaming || VideoFileUtil.isVideoDownloaded(experience)) {
            activity.finish();
            return false;
        }

        if (downloadTask != null) {
            VideoDownloadTask.suspendByUser();
        }

        activity.showCancelDialog();

        return true;
    }
}
