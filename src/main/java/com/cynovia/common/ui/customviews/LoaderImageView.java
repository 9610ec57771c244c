/*
 * Spins its image a full turn per second, without end, for as long as it is visible and attached
 * to a window. setVisibility and onAttachedToWindow start a new rotation about the view's centre
 * whenever the view is VISIBLE, and hiding or detaching clears it. Each start replaces any
 * animation already running on the view, so repeated calls never stack spins.
 */
package com.cynovia.common.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A loading indicator: an image that spins while it is visible.
 */
public class LoaderImageView extends AppCompatImageView {

    /**
     * One full turn in milliseconds; with the linear interpolator the speed stays constant at 360
     * degrees per 1000 ms.
     */
    private static final long TURN_DURATION = 1000;

    public LoaderImageView(Context context) {
        super(context);
    }

    public LoaderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoaderImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only VISIBLE spins; INVISIBLE and GONE both clear the animation, so a hidden view keeps
        // no endless animation running.
        if (visibility == View.VISIBLE) {
            startSpinning();
        } else {
            clearAnimation();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Covers a view made visible before it was attached, or attached again after
        // onDetachedFromWindow cleared its spin.
        if (getVisibility() == View.VISIBLE) {
            startSpinning();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        clearAnimation();
        super.onDetachedFromWindow();
    }

    private void startSpinning() {
        // The pivots at 0.5 relative to the view itself put the rotation centre in the middle of
        // the image.
        RotateAnimation spin = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spin.setDuration(TURN_DURATION);
        spin.setRepeatCount(Animation.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
        startAnimation(spin);
    }
}
