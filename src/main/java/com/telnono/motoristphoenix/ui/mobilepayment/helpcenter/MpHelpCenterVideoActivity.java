/*
 * Full-screen player for the mobile payments help video. onCreateInternal binds the
 * SafetyVideoView, registers this activity as its listener, shows loading and sets the configured
 * URL with autoplay on. Resume and pause are forwarded to the view, completion rewinds it with
 * resetVideo, and a close request finishes the screen.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.helpcenter;

import android.net.Uri;
import android.os.Bundle;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.ui.mobilepayment.MpSecurityCheckBaseActionBarActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.customviews.SafetyVideoView;
import com.cynovia.sitibv.motorist.R;

/**
 * Mp help activity.
 */
public class MpHelpCenterVideoActivity extends MpSecurityCheckBaseActionBarActivity implements SafetyVideoView.VideoListener {

    private SafetyVideoView videoView;

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        videoView = (SafetyVideoView) findViewById(R.id.mp_safety_video);
        videoView.setVideoListener(this);
        videoView.setAutoPlay(true);
        log("loadVideo");
        videoView.showLoading();

        videoView.setVideoUrl(MotoristConfig.getConfig().getMobilePayments().getHelpVideoUrl());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mp_help_center_video;
    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        // This relies on videoView having been bound in onCreateInternal.
        videoView.resumePlayback();
    }

    @Override
    protected void pause() {
        super.pause();
        videoView.pausePlayback();
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public final void onCloseRequested() {
        finish();
    }

    @Override
    public final void onVideoCompleted() {
        // The video is rewound, not closed, so the screen stays open after playback ends until a
        // close request arrives.
        videoView.resetVideo();
    }
}
