// Stand-in for the YouTube Android Player API's YouTubePlayerView: the area a video plays in. It has
// no renderer; it shows a dark area with the loaded video's id, and hands out a player that records
// what the app asks of it.
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerView extends FrameLayout {

    private final TextView label;
    private Player player;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Gets a player for this view; the listener hears of it on the main thread. */
    public void initialize(final YouTubePlayer.OnInitializedListener listener) {
        // Unlike the library's initialize, no developer key is taken and onInitializationFailure
        // is never called. A later call reuses the same player and reports it with wasRestored
        // true.
        final boolean restored = player != null;
        if (player == null) {
            player = new Player();
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(player, restored);
            }
        });
    }

    private final class Player implements YouTubePlayer {
        private PlayerStateChangeListener stateListener;
        private PlaybackEventListener playbackListener;
        private String videoId;
        private boolean playing;
        private boolean released;
        private boolean fullscreen;

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            stateListener = listener;
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            playbackListener = listener;
        }

        @Override
        public void setFullscreen() {
            checkNotReleased();
            fullscreen = true;
        }

        /**
         * No video is fetched or decoded: the id only goes on the label. onLoaded and onPlaying
         * fire at once on the calling thread, whereas the library reports them after the video
         * really loads and starts.
         */
        @Override
        public void loadVideo(String id) {
            checkNotReleased();
            videoId = id;
            playing = true;
            label.setText(id);
            if (stateListener != null) {
                stateListener.onLoaded(id);
            }
            if (playbackListener != null) {
                playbackListener.onPlaying();
            }
        }

        @Override
        public boolean isPlaying() {
            return playing && !released;
        }

        @Override
        public void release(boolean finishing) {
            if (released) {
                return;
            }
            released = true;
            if (playing && playbackListener != null) {
                playbackListener.onStopped();
            }
            playing = false;
            label.setText("");
        }

        private void checkNotReleased() {
            if (released) {
                throw new IllegalStateException("This YouTubePlayer has been released");
            }
        }
    }
}
