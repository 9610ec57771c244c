/*
 * Feeds each integer produced by the status bar's ValueAnimator into that view's progress bar,
 * reaching the private bar through a static package accessor.
 */
package com.telnono.motoristphoenix.ui.badges.customviews;

import android.animation.ValueAnimator;

final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final BadgesStatusBarView view;
    ProgressUpdateListener(BadgesStatusBarView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        BadgesStatusBarView.getProgressBar(view).setProgress(value);
    }
}
