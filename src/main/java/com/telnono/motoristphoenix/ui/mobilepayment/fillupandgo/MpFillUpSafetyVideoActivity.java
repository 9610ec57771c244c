/*
 * Plays the safety video in the fill-up flow and lets the user continue afterwards. At creation
 * the play controls are hidden, a loading state shows, and the video URL from the config is set on
 * the video view once it resolves. onVideoPlayed starts playback on the first call.
 * onVideoCompleted enables continue, turns on autoplay, shows the thumbnail and play icon again,
 * and records the video as watched. Continue reports the time since creation and then opens the
 * safety message or the fuelling value screen. Pause and resume forward to the video view.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.mpp.MppBusiness;
import com.telnono.motoristphoenix.ui.mobilepayment.MpSecurityCheckBaseActionBarActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.common.MpFuellingValueActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.customviews.SafetyVideoView;
import com.telnono.motoristphoenix.ui.mobilepayment.helpcenter.MpHelpCenterActivity;
import com.newrelic.agent.android.instrumentation.Instrumented;
import config.AppConfig;
import com.cynovia.common.T;
import com.cynovia.common.business.OneTimeMessageBusiness;
import com.cynovia.common.ui.customviews.PhoenixDoubleStateTextViewLoading;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

@Instrumented
public class MpFillUpSafetyVideoActivity extends MpSecurityCheckBaseActionBarActivity implements View.OnClickListener, SafetyVideoView.VideoListener {
    private MGTextView titleText;
    private MGTextView descriptionText;
    private PhoenixDoubleStateTextViewLoading continueButton;
    FrameLayout videoLayout;
    private PhoenixImageView videoImage;
    private ImageView playIcon;
    SafetyVideoView videoView;
    /**
     * Creation time in milliseconds; continue sends the time elapsed since then.
     */
    private long startTime;
    /**
     * True until the first onVideoPlayed call toggles playback.
     */
    boolean firstPlay = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mobile_payment_safety_video;
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        setScreenTitles(T.paymentsSafetyVideo.topTitle,T.paymentsSafetyVideo.topSubtitle);
        secondaryButton.setVisibility(View.VISIBLE);
        secondaryButton.setImageResource(R.drawable.helpcenter_icon);
        secondaryButton.setOnClickListener(this);
        startTime = System.currentTimeMillis();

        videoLayout = (FrameLayout)findViewById(R.id.mp_safety_video_layout);
        videoView = (SafetyVideoView)findViewById(R.id.mp_safety_video);
        titleText = (MGTextView)findViewById(R.id.mp_safety_video_title);
        descriptionText = (MGTextView)findViewById(R.id.mp_safety_video_description);
        continueButton = (PhoenixDoubleStateTextViewLoading)findViewById(R.id.continue_button);
        videoImage = (PhoenixImageView) findViewById(R.id.mp_video_image);
        playIcon = (ImageView) findViewById(R.id.mp_play_icon_view);
        titleText.setText(T.paymentsSafetyVideo.titleSafetyVideo);
        descriptionText.setText(T.paymentsSafetyVideo.textSafetyVideo);
        continueButton.setText(T.paymentsSafetyVideo.buttonContinue);
        continueButton.setOnClickListener(this);
        videoView.setVideoListener(this);
        // Autoplay stays off until the first completion, after which replays start automatically.
        videoView.setAutoPlay(false);
        videoImage.setImageUrl(MotoristConfig.getConfig().getMobilePayments().getHelpVideoImageUrl());
        playIcon.setOnClickListener(this);
        setPlayControlsVisibility(View.GONE);
        GAEvent.SafetyVideoFillUpGoStartWalkthrough2.send();
        videoView.showLoading();
        // Resolves the safety video source off the main thread
        new AsyncTask<Void,Void,String>(){
            @Override
            protected String doInBackground(Void... params) {
                return MotoristConfig.getConfig().getMobilePayments().getHelpVideoUrl();
            }
            @Override
            protected void onPostExecute(String url) {
                // A null URL leaves the video view without a source, still in its loading state.
                if (url != null) {
                    videoView.setVideoUrl(url);
                }
            }
        }.execute();
    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.secondaryButton: {
                GAEvent.SafetyVideoFillUpGoClickHelpCenter.send();
                MpHelpCenterActivity.startHelpCenter(this);
            } break;
            case R.id.continue_button: {
                GAEvent.SafetyVideoFillUpGoClickContinue.send();
                GAEvent.SafetyVideoRequestTimeSuccess.send(System.currentTimeMillis()-startTime);
                // The safety message opens if a payment value is already selected or MPP is
                // enabled. Otherwise the user first goes to the fuelling value screen.
                if (MppBusiness.getSelectedPaymentValue() != null) {
                    MpFillUpSafetyMessageActivity.start(this);
                } else if (AppConfig.isMppEnabled()) {
                    MpFillUpSafetyMessageActivity.start(this);
                } else {
                    MpFuellingValueActivity.startFromFillUpAndGo(this,"FillUpAndGoMain","SetPaymentValue");
                }
                // The video screen finishes whichever screen comes next.
                finish();
            }break;
            // The play icon is visible only after completion, so tapping it hides the controls and
            // replays the video.
            case R.id.mp_play_icon_view: {
                setPlayControlsVisibility(View.GONE);
                videoView.togglePlayPause();
            }break;
            default:
                break;
        }
    }

    @Override
    public final void onVideoPlayed() {
        // The first call toggles playback whatever the position. Later calls toggle only when the
        // position is not zero, so a call at the very start after the first play is ignored.
        if (firstPlay || videoView.getPosition() != 0) {
            videoView.togglePlayPause();
            setPlayControlsVisibility(View.GONE);
            firstPlay = false;
        }
    }

    @Override
    public final void onVideoCompleted() {
        // This is the only place in this class that enables continue.
        continueButton.setEnabled(true);
        videoView.setAutoPlay(true);
        setPlayControlsVisibility(View.VISIBLE);
        OneTimeMessageBusiness.checkMessage(OneTimeMessageBusiness.MessageId.SafetyVideoWatched, null);
    }

    /**
     * The play icon and the thumbnail image are always shown and hidden together.
     */
    final void setPlayControlsVisibility(int visibility) {
        playIcon.setVisibility(visibility);
        videoImage.setVisibility(visibility);
    }
}
