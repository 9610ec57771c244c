/*
 * Shows an unlocked count, a "/total" label and a progress bar, and animates the bar toward the
 * unlocked count. setStatus sets both labels and the bar maximum at once, then after a delay
 * animateProgress replaces any running ValueAnimator with a new one. ProgressUpdateListener pushes
 * each animated value into the bar, and AnimationEndListener clears the stored animator when the
 * animation ends. Progress and maximum are both kept scaled by 100, so the bar moves in hundredths
 * of a unit.
 */
package com.telnono.motoristphoenix.ui.badges.customviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynovia.sitibv.motorist.R;

public class BadgesStatusBarView extends RelativeLayout {

    private ProgressBar progressBar;
    private TextView totalText;
    private TextView unlockedText;
    private ValueAnimator animator;
    /**
     * Delay in milliseconds before the progress animation starts; the animation itself runs for
     * 200 ms.
     */
    private int animationDuration = 300;

    public BadgesStatusBarView(Context context) {
        super(context);
        initView(context);
    }


    public BadgesStatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BadgesStatusBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_badges_status_bar, this);

        progressBar = (ProgressBar) findViewById(R.id.status_bar_progressbar);
        totalText = (TextView) findViewById(R.id.status_bar_total);
        unlockedText = (TextView) findViewById(R.id.status_bar_unlocked);

        setGravity(Gravity.CENTER_VERTICAL);
    }

    public final void setStatus(final int unlocked, int total) {
        unlockedText.setText(""+unlocked);
        totalText.setText(""+"/" + total);
        // The maximum is scaled by 100 to match animateProgress: a total of 10 gives a max of
        // 1000, and 3 unlocked animates to 300, a bar 30% full.
        progressBar.setMax(total * 100);

        // start animation after a delay
        postDelayed(new Runnable() {
            @Override
            public void run() {
                animateProgress(unlocked);
            }
        }, animationDuration);
    }

    /**
     * Animate the progress bar from the current value to a new value
     *
     * @param to new value to go for, will get converted up by 100 times
     */
    private void animateProgress(int to) {
        // cancel running animator
        if (animator != null) {
            // Cancelling runs the old animator's end listener, which sets this field to null
            // before it is reassigned below.
            animator.cancel();
        }

        // Starts from the bar's current progress, so a second setStatus animates from wherever the
        // previous animation stopped rather than from zero.
        animator = ValueAnimator.ofInt(progressBar.getProgress(), to * 100);
        animator.setDuration(200);
        animator.addUpdateListener(new ProgressUpdateListener(this));
        animator.addListener(new AnimationEndListener(this));
        animator.start();
    }

    static ProgressBar getProgressBar(BadgesStatusBarView view) {
        return view.progressBar;
    }

    static void clearAnimator(BadgesStatusBarView view) {
        view.animator = null;
    }
}
