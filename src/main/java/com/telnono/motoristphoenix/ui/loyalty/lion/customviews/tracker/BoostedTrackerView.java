/*
 * Adds a blinking "boosted" overlay to the step tracker. When boosted is set, onDraw paints one
 * extra segment-wide arc just past the current progress and then redraws the ticks over it.
 * startAnimation runs a ValueAnimator that loops forever and toggles the overlay paint's alpha:
 * opaque while a cycle runs, transparent at its end. stopAnimation tears the loop down, and
 * detaching from the window calls it. initBoosted runs after the base constructor, so strokeWidth
 * has already been read and evened by the base init.
 */
package com.telnono.motoristphoenix.ui.loyalty.lion.customviews.tracker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.cynovia.sitibv.motorist.R;

import styleable.BurgerViewStyleables;

public class BoostedTrackerView extends TrackerView {

    /**
     * Only read in onDraw, and setBoosted does not invalidate, so a change appears at the next
     * redraw.
     */
    private boolean boosted = false;
    private Paint paint;
    private int color;

    /**
     * Non-null exactly while the blink loop is running; startAnimation uses it as a guard so a
     * second loop is never started.
     */
    private ValueAnimator animator2;

    public BoostedTrackerView(Context context) {
        super(context);
        initBoosted(context, null);
    }

    public BoostedTrackerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBoosted(context, attrs);
    }

    public BoostedTrackerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initBoosted(context, attrs);
    }

    /**
     * Does nothing if a loop is already running. The animated values 0 to 1 are never read: each
     * update only triggers a redraw, and alpha carries the visible state.
     */
    public final void startAnimation() {
        if (animator2 == null) {
            paint.setAlpha(0);
            animator2 = ValueAnimator.ofInt(0, 1);
            animator2.setStartDelay(160);
            animator2.setDuration(800);
            animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    invalidate();
                }
            });
            // blinks the boosted arc: visible while running, hidden at the end, then restarts
            animator2.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    paint.setAlpha(0);
                    // Restarting from the end callback is what makes the loop endless; only
                    // stopAnimation, by removing this listener, breaks it.
                    animator2.start();
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    paint.setAlpha(255);
                }
            });
            animator2.start();
        }
    }

    /**
     * Listeners are removed before cancel because cancel also fires onAnimationEnd, which would
     * otherwise restart the animator.
     */
    public final void stopAnimation() {
        if (animator2 != null) {
            animator2.removeAllListeners();
            animator2.cancel();
            animator2 = null;
        }
    }

    protected final void initBoosted(Context context, AttributeSet attrs) {
        // A FrameLayout skips onDraw unless this flag is cleared, and the overlay is drawn there.
        setWillNotDraw(false);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(
                    attrs, BurgerViewStyleables.TrackerView);
            // Falls back to the dark_blue resource when the attribute at index 1 is not set in
            // XML.
            color = typedArray.getColor(1, getResources().getColor(R.color.dark_blue));
            typedArray.recycle();
        } else {
            color = getResources().getColor(R.color.dark_blue);
        }
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (boosted) {
            // The arc spans one segment that starts at the progress angle, so it lies over the
            // next step; ticks are then redrawn on top of it.
            canvas.drawArc(bounds, -90 + progress, sweepAngle, false, paint);
            drawTicks(canvas);
        }
    }

    /**
     * Does not call invalidate, so the caller must trigger a redraw, for example through
     * setProgress or the blink animation.
     */
    public final void setBoosted(boolean boosted) {
        this.boosted = boosted;
    }

}
