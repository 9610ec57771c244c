/*
 * Wraps a VideoView with a centred spinner. When the video is prepared, the spinner is hidden and,
 * with autoPlay set, playback starts; the end of the video reaches the listener, and a tap on the
 * video toggles playback. The prepared flag is cleared by each new URL and set by the prepared
 * callback, which keeps resumePlayback from starting a source that isn't ready. autoPlay must be
 * set before preparation finishes for the video to start on its own.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.customviews;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

/**
 * Plays the fill-up safety video (and the help centre video): a video with a loading spinner,
 * telling its listener when playback starts and when the video has been watched to the end.
 */
public class SafetyVideoView extends FrameLayout {

    /** Told of the video's playback. */
    public interface VideoListener {
        /**
         * Optional; fired on each start made through play, which covers auto-play and taps but not
         * resumePlayback.
         */
        default void onVideoPlayed() {
        }

        /**
         * The only required callback; it fires from the completion listener and never on pause or
         * reset.
         */
        void onVideoCompleted();

        default void onCloseRequested() {
        }
    }

    private VideoView videoView;
    private ProgressBar loadingView;
    private VideoListener videoListener;
    private boolean autoPlay;
    /**
     * True from the prepared callback until the next setVideoUrl; it gates resumePlayback.
     */
    private boolean prepared;

    public SafetyVideoView(Context context) {
        super(context);
        init(context);
    }

    public SafetyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SafetyVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        videoView = new VideoView(context);
        // The video is added first, so the spinner added after it is drawn on top.
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loadingView = new ProgressBar(context);
        // Hidden until showLoading is called; the prepared callback hides it again.
        loadingView.setVisibility(View.GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                prepared = true;
                loadingView.setVisibility(View.GONE);
                if (autoPlay) {
                    // Goes through play so that onVideoPlayed fires for an automatic start too.
                    play();
                }
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if (videoListener != null) {
                    videoListener.onVideoCompleted();
                }
            }
        });
        videoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap pauses a playing video, or starts a stopped one and tells the listener.
                togglePlayPause();
            }
        });
    }

    public void setVideoListener(VideoListener listener) {
        this.videoListener = listener;
    }

    /** When set, the video plays as soon as it is ready. */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    public void setVideoUrl(String url) {
        // Cleared so that resumePlayback waits until the new source is prepared.
        prepared = false;
        videoView.setVideoURI(Uri.parse(url));
    }

    private void play() {
        videoView.start();
        if (videoListener != null) {
            videoListener.onVideoPlayed();
        }
    }

    public void togglePlayPause() {
        if (videoView.isPlaying()) {
            videoView.pause();
        } else {
            play();
        }
    }

    /** @return the playback position in ms. */
    public int getPosition() {
        return videoView.getCurrentPosition();
    }

    public void resumePlayback() {
        // Restarts only a video that is ready, set to auto-play and stopped; onVideoPlayed is not
        // fired here.
        if (prepared && autoPlay && !videoView.isPlaying()) {
            videoView.start();
        }
    }

    public void pausePlayback() {
        if (videoView.isPlaying()) {
            videoView.pause();
        }
    }

    /** Back to the start, paused. */
    public void resetVideo() {
        // Pausing before seeking leaves the video stopped at 0, so a later togglePlayPause plays
        // it from the start.
        videoView.pause();
        videoView.seekTo(0);
    }
}
