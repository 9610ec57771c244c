/*
 * Shows a progress bar with a title, subtitle and lower text. While waiting, the bar sweeps
 * between two progress values; after finish it fills to its maximum, blends from the waiting
 * colour to the done colour and then notifies a FinishListener. startAnimation only builds and
 * starts the animation once both started and sized are true, so whichever of startAnimation and
 * onSizeChanged comes last actually starts it. finish only stores the result, swaps in the stored
 * "when done" texts and sets the finished flag, which the running animation reads on each frame to
 * switch to its completion phase. The "when waiting" setters write straight to the views.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.customviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynovia.sitibv.motorist.R;

public class WaitingView extends RelativeLayout {
    ProgressBar progressBar;
    private TextView titleView;
    private TextView subtitleView;
    private TextView belowView;
    FinishListener listener;

    private String titleWhenDone = "";
    private String subtitleWhenDone = "";
    private String belowTextWhenDone = "";
    /**
     * Both values are on the progress bar's own scale.
     */
    int startProgress = 3500;
    int endProgress = 8500;
    private Animation rotateAnimation;
    private Animation progressAnimation;
    private int width;
    private int height;
    String result;
    private int rotateDuration = 2000;
    private int progressDuration = 2000;
    int waitingColor = Color.BLUE;
    int doneColor = Color.GREEN;
    /**
     * Delay in milliseconds between the bar filling and the listener call.
     */
    int delayMillis = 100;

    Boolean finished = false;
    private Boolean started = false;
    private Boolean sized = false;

    public WaitingView(Context context) {
        super(context);
        initView();
    }

    public WaitingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WaitingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.layout_waiting, this);
        progressBar = (ProgressBar) findViewById(R.id.waiting_progress_bar);
        titleView = (TextView) findViewById(R.id.waiting_title);
        subtitleView = (TextView) findViewById(R.id.waiting_subtitle);
        belowView = (TextView) findViewById(R.id.waiting_below);
    }

    public final void startAnimation() {
        started = true;
        // The progress is set at once, even when the animation itself must wait for a size.
        progressBar.setProgress(startProgress);
        if (started && sized) {
            AnimationSet authorisingSet = new AnimationSet(true);
            if (progressAnimation == null) {
                // Built once and reused by later startAnimation calls, so its accumulated state
                // persists.
                progressAnimation = new Animation() {
                    float lastInterpolatedTime = 0;
                    float accumulated = 0;
                    final GradientDrawable doneDrawable = (GradientDrawable) progressBar.getProgressDrawable();
                    @Override
                    protected void applyTransformation(float interpolatedTime, Transformation t) {
                        if (finished) {
                            // Because REVERSE mode runs time back from 1 to 0, this sums the
                            // absolute time moved rather than using the position.
                            // lastInterpolatedTime stays 0 during waiting, so the first finished
                            // frame adds its whole current time.
                            accumulated = accumulated + Math.abs(interpolatedTime - lastInterpolatedTime);
                            lastInterpolatedTime = interpolatedTime;
                            // Example, if the bar's maximum were 10000: startProgress 3500 and
                            // accumulated 0.4 give 3500 + 0.4 × 6500 = 6100. ProgressBar clamps
                            // values above the maximum, so an overshoot still reaches the end
                            // check below.
                            progressBar.setProgress((int) (startProgress + accumulated * (progressBar.getMax() - startProgress)));
                            // The blend factor is 1 − accumulated, so the colour is waitingColor
                            // at accumulated 0 and doneColor at 1.
                            doneDrawable.setColor(
                                    Color.argb(
                                            interpolate(Color.alpha(doneColor), Color.alpha(waitingColor), 1 - accumulated),
                                            interpolate(Color.red(doneColor), Color.red(waitingColor), 1 - accumulated),
                                            interpolate(Color.green(doneColor), Color.green(waitingColor), 1 - accumulated),
                                            interpolate(Color.blue(doneColor), Color.blue(waitingColor), 1 - accumulated)
                                    )
                            );
                            // The colour is set exactly on completion, the animation is cleared
                            // and the listener is posted after delayMillis. The listener must be
                            // set by then.
                            if (progressBar.getProgress() == progressBar.getMax()) {
                                doneDrawable.setColor(doneColor);
                                progressBar.clearAnimation();
                                String message = "Finished: " + String.valueOf(System.currentTimeMillis());
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onWaitingFinished(result);
                                    }
                                }, delayMillis);
                            }
                        } else {
                            // Waiting phase, for example at time 0.5: 3500 + (8500 − 3500) × 0.5 =
                            // 6000.
                            progressBar.setProgress((int) (startProgress + (endProgress - startProgress) * interpolatedTime));
                        }
                    }
                };
                progressAnimation.setDuration(progressDuration);
                progressAnimation.setRepeatMode(Animation.REVERSE);
                progressAnimation.setRepeatCount(Animation.INFINITE);
            }
            authorisingSet.addAnimation(progressAnimation);

            if (rotateAnimation == null) {
                // The pivot is the view centre in pixels, taken from the last onSizeChanged. The
                // animation is built once, so later size changes don't move the pivot.
                rotateAnimation = new RotateAnimation(0, 360, width / 2, height / 2);
                rotateAnimation.setFillAfter(true);
                rotateAnimation.setRepeatMode(-1);
                rotateAnimation.setRepeatCount(Animation.INFINITE);
                rotateAnimation.setDuration(rotateDuration);
            }
            authorisingSet.addAnimation(rotateAnimation);

            // Applied to the set, which shares it with its children, so interpolatedTime grows in
            // step with elapsed time.
            authorisingSet.setInterpolator(new LinearInterpolator());

            progressBar.setAnimation(authorisingSet);
            progressBar.startAnimation((authorisingSet));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        width = w;
        height = h;
        super.onSizeChanged(w, h, oldw, oldh);
        sized = true;
        // Starts a deferred animation once a size is known. This also rebuilds and restarts the
        // set on every later size change while started.
        if (started) {
            startAnimation();
        }
    }

    /**
     * Rounds the scaled difference and adds it to src; for example, src 0, dst 255 and p 0.5 give
     * round(127.5) + 0 = 128.
     */
    static int interpolate(int src, int dst, float p) {
        return Math.round((dst - src) * p) + src;
    }

    /**
     * The animation is not stopped here; the next frame sees finished. If the animation never
     * started, the listener is never called.
     */
    public final void finish(String data) {
        result = data;
        String message = "Started finishing with progress at " + progressBar.getProgress() + ": " + String.valueOf(System.currentTimeMillis());
        titleView.setText(titleWhenDone);
        subtitleView.setText(subtitleWhenDone);
        belowView.setText(belowTextWhenDone);
        finished = true;
    }

    public final void setListener(FinishListener listener) {
        this.listener = listener;
    }

    public final void setTitleWhenWaiting(String titleWhenWaiting) {
        this.titleView.setText(titleWhenWaiting);
    }

    public final void setTitleWhenDone(String titleWhenDone) {
        this.titleWhenDone = titleWhenDone;
    }

    public final void setSubtitleWhenWaiting(String subtitleWhenWaiting) {
        this.subtitleView.setText(subtitleWhenWaiting);
    }

    public final void setSubtitleWhenDone(String subtitleWhenDone) {
        this.subtitleWhenDone = subtitleWhenDone;
    }

    public final void setBelowTextWhenWaiting(String textBelowAnimationWhenDone) {
        this.belowView.setText(textBelowAnimationWhenDone);
    }

    public final void setBelowTextWhenDone(String textBelowAnimationWhenDone) {
        this.belowTextWhenDone = textBelowAnimationWhenDone;
    }


    public final void setWaitingColor(int colorWhenWaiting) {
        // Requires the bar's progress drawable to be a GradientDrawable. The drawable is coloured
        // now, and the colour is stored as the blend's start.
        GradientDrawable sd = (GradientDrawable) progressBar.getProgressDrawable();
        sd.setColor(colorWhenWaiting);
        waitingColor = colorWhenWaiting;
    }

    public final void setDoneColor(int colorWhenDone) {
        this.doneColor = colorWhenDone;
    }

    public interface FinishListener {
        /**
         * Receives the string that was passed to finish.
         */
        public abstract void onWaitingFinished(String data);
    }
}
