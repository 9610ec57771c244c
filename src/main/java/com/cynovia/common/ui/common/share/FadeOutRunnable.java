/*
 * Each run builds a new animator and hands every frame's value to a FadeUpdateListener for the
 * same fragment, which turns it into position and opacity.
 */
package com.cynovia.common.ui.common.share;

import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

/**
 * Runs the 375 ms entry animation, driving a value from 1 to 0 with a decelerating curve.
 */
final class FadeOutRunnable implements Runnable {
    final BaseShareSelectorFragment fragment;

    public void run() {
        int animationId = BaseShareSelectorFragment.animationId;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[]{1.0f, 0.0f});
        valueAnimator.setDuration(375L);
        // A factor of 2.0 makes the slowdown stronger than the default DecelerateInterpolator
        // factor of 1.0.
        valueAnimator.setInterpolator(new DecelerateInterpolator(2.0f));
        valueAnimator.addUpdateListener(new FadeUpdateListener(fragment));
        valueAnimator.start();
    }

    FadeOutRunnable(BaseShareSelectorFragment fragment) {
	this.fragment = fragment;
    }
}
