/*
 * Full-screen activity that plays one video in the embedded YouTube player. onCreate reads a news
 * item and a video id from the intent extras and starts player initialization.
 * onInitializationSuccess keeps the player, registers this activity as its state and playback
 * listener, switches to fullscreen and, unless the player was restored, loads the video. When a
 * news item is present, the id extracted from its video URL replaces the id extra. Tapping the
 * dismissable area finishes the activity.
 */
package com.cynovia.common.ui.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.telnono.motoristphoenix.model.news.MotoristNews;
import com.cynovia.sitibv.motorist.R;

import utils.VideoUrlUtils;

public class YoutubePlayerActivity
extends YouTubeBaseActivity
implements View.OnClickListener,
YouTubePlayer.OnInitializedListener,
YouTubePlayer.PlayerStateChangeListener,
YouTubePlayer.PlaybackEventListener {
    public static final int NO_FLAGS = 0;
    private YouTubePlayer player;
    private MotoristNews news;
    /**
     * The id to load: set from the intent extra in onCreate and, when a news item exists,
     * overwritten from its URL once the player is ready.
     */
    private String videoId;

    @Override
    public final void onInitializationSuccess(YouTubePlayer youTubePlayer, boolean restored) {
        this.player = youTubePlayer;
        youTubePlayer.setPlayerStateChangeListener(this);
        youTubePlayer.setPlaybackEventListener(this);
        youTubePlayer.setFullscreen();
        // A restored player keeps its earlier video, so loading is skipped.
        if (restored) return;
        MotoristNews motoristNews = this.news;
        if (motoristNews != null) {
            this.videoId = VideoUrlUtils.extractVideoId(motoristNews.getVideoUrl());
        }
        // With no id from either source, the player stays empty.
        if (TextUtils.isEmpty(this.videoId)) return;
        youTubePlayer.loadVideo(this.videoId);
    }

    @Override
    public final void onInitializationFailure(YouTubeInitializationResult result) {
        Toast.makeText(this, "YouTubePlayer error: " + result.toString(), Toast.LENGTH_LONG).show();
    }

    /**
     * Must only be called after onInitializationSuccess has set the player; before that the field
     * is null.
     */
    public final void dismiss() {
        this.player.release(true);
        this.finish();
    }

    public void onClick(View view) {
        if (view.getId() != R.id.youtube_dismissable_area) return;
        YouTubePlayer youTubePlayer = this.player;
        // The player is released only if it exists and is playing, then the activity
        // finishes.
        if (youTubePlayer != null && youTubePlayer.isPlaying()) {
            this.player.release(true);
        }
        this.finish();
    }

    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.activity_youtube_player);
        View view = (RelativeLayout)this.findViewById(R.id.youtube_dismissable_area);
        YouTubePlayerView youTubePlayerView = (YouTubePlayerView)this.findViewById(R.id.player);
        view.setOnClickListener(this);
        bundle = this.getIntent().getExtras();
        // Without extras the player view is never initialized, so nothing plays.
        if (bundle == null) return;
        // The extra must hold a MotoristNews or null; any other type fails the cast.
        this.news = (MotoristNews) bundle.get("selected_news_or_product");
        this.videoId = bundle.getString("video_id");
        youTubePlayerView.initialize(this);
    }
}
