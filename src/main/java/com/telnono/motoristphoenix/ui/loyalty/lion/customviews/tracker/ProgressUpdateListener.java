/*
 * Copies each animated angle from a TrackerView float animator into the view's progress, rounded
 * to whole degrees, then requests a redraw.
 */
package com.telnono.motoristphoenix.ui.loyalty.lion.customviews.tracker;

import android.animation.ValueAnimator;

final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final TrackerView view;

    ProgressUpdateListener(TrackerView trackerView) {
        view = trackerView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.progress = Math.round((Float) animation.getAnimatedValue());
        view.invalidate();
    }

}
