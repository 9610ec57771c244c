package com.telnono.motoristphoenix.ui.cylero.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.SeekBar;

import androidx.core.view.GestureDetectorCompat;

import app.video.TimeUtil;
import app.videoui.PlayerControlsHolder;
import constants.ViewLifecycleCallback;
import orientation.OrientationView;

import com.telnono.motoristphoenix.ui.cylero.presenter.CyleroPresenter;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.sitibv.motorist.R;

/**
 * Activity that plays an experience.
 */
public class CyleroActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * The Presenter that manages the playing.
     */
    private CyleroPresenter presenter;

    /**
     * The control's visibility animation.
     */
    private AlphaAnimation controlsHideAnimation, controlsShowAnimation;

    /**
     * The binding that holds the activity.
     */
    private PlayerControlsHolder binding;

    /**
     * The duration of the video.
     */
    private int duration;

    /**
     * If the video is cardboard or not.
     */
    private boolean cardboard;

    /**
     * If the video is streamed or not.
     */
    private boolean streaming;

    /**
     * Get the seconds text from a timer.
     *
     * @param durationMillis The duration.
     * @return The string text value.
     */
    public static String getSecondsText(int durationMillis) {
        // Index 0 of splitDuration is used as seconds and index 1 as minutes in getMinutesText;
        // keep the two in step if that order changes.
        String seconds = String.valueOf(TimeUtil.splitDuration(durationMillis).get(0));
        // Pads single digits so the display reads "1:05" rather than "1:5"; minutes are not
        // padded.
        if (seconds.length() == 1) {
            seconds = "0" + seconds;
        }
        return seconds;
    }

    /**
     * Start the Cylero player activity.
     *
     * @param activity  The activity from where to start the player.
     * @param id        The id of the video to retrieve.
     * @param name      The name of the experience.
     * @param item      The item with the information of the experience.
     * @param cardboard If the video is cardboard or not.
     * @param streaming If the video is streamed or not.
     */
    public static void start(MsExperiencePreparationActivity activity, String id, String name, String item,
                             boolean cardboard, boolean streaming) {
        Intent intent = new Intent(activity, CyleroActivity.class);
        intent.putExtra("video_id", id);
        intent.putExtra("video_name", name);
        intent.putExtra("video_item", item);
        intent.putExtra("cardboard", cardboard);
        intent.putExtra("streaming", streaming);
        // Raised before the activity starts so the presenter can tell this launch came from
        // start().
        CyleroPresenter.startRequested = true;
        activity.startActivity(intent);
    }


    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        // Must run before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_motorsport);

        binding = new PlayerControlsHolder(this);

        //status
        binding.controlsScreen.setOnClickListener(this);
        binding.pause.setOnClickListener(this);
        binding.play.setOnClickListener(this);
        binding.replay.setOnClickListener(this);

        //top bar
        binding.pauseForward.setOnClickListener(this);
        binding.pauseRewind.setOnClickListener(this);
        binding.playForward.setOnClickListener(this);
        binding.playRewind.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);

        //center bar
        binding.progressBar.setOnSeekBarChangeListener(this);

        ViewUtils.enlargeTouchArea(binding.closeButton, 8.0f);

        // Both flags are read before the presenter is built, and attachVideoSurface relies on
        // cardboard to choose how touches are handled.
        cardboard = getIntent().getBooleanExtra("cardboard", false);
        streaming = getIntent().getBooleanExtra("streaming", false);

        presenter = new CyleroPresenter(this, getIntent().getStringExtra("video_id"),
                getIntent().getStringExtra("video_name"), getIntent().getStringExtra("video_item"),
                cardboard, streaming);
        presenter.start();
    }

    @Override
    protected final void resumeActivity() {
        super.resumeActivity();
        // Runs on every resume, so any dialog still held by the presenter is closed when the user
        // returns.
        presenter.dismissDialog();
    }

    @Override
    public final boolean isAllowed() {
        // Returns false unconditionally for this activity.
        return false;
    }

    /**
     * Attach the surface of video playing to this activity.
     *
     * @param customSurfaceView The surface view that is being used.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void attachVideoSurface(ViewLifecycleCallback customSurfaceView) {
        GestureDetectorCompat lSwipeGestureDetector;
        // In normal mode touches go to the surface itself; in cardboard mode they go to
        // binding.screen instead.
        if (!cardboard) {
            lSwipeGestureDetector = new GestureDetectorCompat(this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // When the presenter reports a download, the first tap clears that flag
                    // instead of toggling the controls.
                    if (!presenter.isDownloaded()) {
                        presenter.onVisibilityChanged(binding.controls.getVisibility() == View.VISIBLE);
                    } else {
                        presenter.clearDownloaded();
                    }
                    return false;
                }

                @Override
                public boolean onDown(MotionEvent e) {
                    // Returning false from onDown here lets the surface keep other touch handling;
                    // the cardboard branch returns true so it keeps receiving the gesture.
                    return false;
                }
            });
            ((OrientationView) customSurfaceView).setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent e) {
                    return lSwipeGestureDetector.onTouchEvent(e);
                }
            });
        } else {
            lSwipeGestureDetector = new GestureDetectorCompat(this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    presenter.onVisibilityChanged(binding.controls.getVisibility() == View.VISIBLE);
                    return false;
                }

                @Override
                public boolean onDown(MotionEvent e) {
                    // Returning true claims the gesture so onSingleTapUp is delivered for taps on
                    // binding.screen.
                    return true;
                }
            });
            binding.screen.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent e) {
                    return lSwipeGestureDetector.onTouchEvent(e);
                }
            });
        }

        // Index 0 puts the video surface beneath the controls already in contentFrame.
        binding.contentFrame.addView((OrientationView) customSurfaceView, 0);
    }

    /**
     * Show a progress finished view.
     */
    public final void showFinishedProgress() {
        // Skipped while no positive duration has been stored by updateProgress, so the bar is
        // never filled for an unknown length.
        if (this.duration > 0) {
            binding.progressBar.setProgress(binding.progressBar.getMax());
            binding.timeText.setText(getMinutesText(this.duration) + ":" + getSecondsText(this.duration) + " / " + getMinutesText(this.duration) + ":" + getSecondsText(this.duration));
        }
    }

    /**
     * Hide the controls animated.
     *
     * @param state The last state that the view has.
     */
    public final void hideControlsAnimated(CyleroPresenter.State state) {
        // A paused player keeps its controls shown; a hide is only started when they are visible.
        if (!state.equals(CyleroPresenter.State.PAUSED) && binding.controls.getVisibility() == View.VISIBLE) {
            final View row = binding.controls;
            row.setVisibility(View.VISIBLE);
            controlsHideAnimation = new AlphaAnimation(1.0f, 0.0f);
            controlsHideAnimation.setFillAfter(false);
            // 600 ms fade out, twice the 300 ms fade in used in updateControls.
            controlsHideAnimation.setDuration(600);
            controlsHideAnimation.setAnimationListener(new HideViewListener(row));
            row.setAnimation(controlsHideAnimation);
            row.startAnimation(controlsHideAnimation);
        }
    }

    /**
     * Reset the values of the progress.
     */
    public final void resetProgress() {
        binding.progressBar.setProgress(0);
        // Uses the last stored duration, so before any progress update the total reads "0:00".
        binding.timeText.setText(getMinutesText(0) + ":" + getSecondsText(0) + " / " + getMinutesText(duration) + ":" + getSecondsText(duration));
    }

    /**
     * Update the status of the play controls.
     *
     * @param state      The state of the player.
     * @param controlsOn If the controls are already on.
     */
    public final void updateControls(CyleroPresenter.State state, boolean controlsOn) {
        // A null state leaves both the buttons and the control visibility untouched.
        if (state == null) {
            return;
        }

        if (state.equals(CyleroPresenter.State.PAUSED)) {
            binding.playContainer.setVisibility(View.VISIBLE);
            binding.pauseContainer.setVisibility(View.GONE);
            binding.replay.setVisibility(View.GONE);
        } else if (state.equals(CyleroPresenter.State.PLAYING)) {
            binding.playContainer.setVisibility(View.GONE);
            binding.pauseContainer.setVisibility(View.VISIBLE);
            binding.replay.setVisibility(View.GONE);
        } else if (state.equals(CyleroPresenter.State.FINISHED)) {
            binding.playContainer.setVisibility(View.GONE);
            binding.pauseContainer.setVisibility(View.GONE);
            binding.replay.setVisibility(View.VISIBLE);
        }


        if (binding.controls.getVisibility() != View.VISIBLE) {

            // Cancels a running fade in before restarting, so two show animations never overlap.
            if (controlsShowAnimation != null) {
                controlsShowAnimation.cancel();
            }

            binding.controls.setVisibility(View.VISIBLE);
            // When the controls were already on, they are made visible with no fade.
            if (!controlsOn) {
                final View row = binding.controls;
                controlsShowAnimation = new AlphaAnimation(0.0f, 1.0f);
                controlsShowAnimation.setFillAfter(false);
                controlsShowAnimation.setDuration(300);
                controlsShowAnimation.setAnimationListener(new ShowViewListener(row));
                row.setAnimation(controlsShowAnimation);
                row.startAnimation(controlsShowAnimation);
            }
        } else {
            // Cancelling a running fade out keeps the controls on screen for pause and finish,
            // where they must stay visible.
            if (controlsHideAnimation != null && state.equals(CyleroPresenter.State.PAUSED)) {
                controlsHideAnimation.cancel();
                binding.controls.setVisibility(View.VISIBLE);
            } else if (state.equals(CyleroPresenter.State.FINISHED)) {
                if (controlsHideAnimation != null) {
                    controlsHideAnimation.cancel();
                }
                binding.controls.setVisibility(View.VISIBLE);
            } else if (state.equals(CyleroPresenter.State.PLAYING)) {
                binding.controls.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Update the progress into the view.
     *
     * @param duration The duration of the video.
     * @param current  The current position of the progress.
     */
    public final void updateProgress(int duration, int current) {
        // Once FINISHED, updates are ignored so the full bar set by showFinishedProgress is not
        // overwritten.
        if (presenter.getState() != null && !presenter.getState().equals(CyleroPresenter.State.FINISHED)) {
            if (duration > 0) {
                this.duration = duration;
                // The bar runs on a 0 to 1000 scale, e.g. 30000 ms of 120000 ms gives 250; current
                // times 1000 is computed as a long so long videos stay in range.
                binding.progressBar.setProgress((int) (((long) current * 1000) / duration));
            } else {
                binding.progressBar.setProgress(0);
            }

            binding.timeText.setText(getMinutesText(current) + ":" + getSecondsText(current) + " / " + getMinutesText(duration) + ":" + getSecondsText(duration));
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The presenter is released after the super call on both the back key and the close
        // button.
        presenter.release();
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == binding.screen.getId() || v.getId() == binding.controlsScreen.getId()) {
            // Controls visibility is passed so the presenter can decide whether to show or hide
            // them.
            presenter.onVisibilityChanged(binding.controls.getVisibility() == View.VISIBLE);

        } else if (v.getId() == binding.pause.getId()) {
            presenter.pause();
        } else if (v.getId() == binding.play.getId()) {
            presenter.play();
        } else if (v.getId() == binding.replay.getId()) {
            presenter.replay();
        } else if (v.getId() == binding.closeButton.getId()) {
            onBackPressed();
        } else {
            // These four buttons have listeners but deliberately do nothing.
            if (v.getId() == binding.pauseRewind.getId() || v.getId() == binding.playRewind.getId() ||
                    v.getId() == binding.pauseForward.getId() || v.getId() == binding.playForward.getId()) {
                // rewind and fast forward have no action
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        //not used
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        //not used
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek; progress set by updateProgress also triggers this callback and
        // must not cause a seek.
        if (fromUser) {
            presenter.seekTo(progress, seekBar.getMax());
        }
    }

    @Override
    public final void onConnected() {
        // Playback resumes when connectivity returns; losing it shows a dialog instead.
        presenter.resume();
    }

    @Override
    public final void onDisconnected() {
        presenter.showInternetLostDialog();
    }

    /**
     * Get the minutes text from a timer.
     *
     * @param durationMillis The duration.
     * @return The string text value.
     */
    public static String getMinutesText(int durationMillis) {
        return String.valueOf(TimeUtil.splitDuration(durationMillis).get(1));
    }
}
