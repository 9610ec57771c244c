/*
 * Clears the status bar view's stored animator through its static accessor once the progress
 * animation ends, which also happens after the animation is cancelled.
 */
package com.telnono.motoristphoenix.ui.badges.customviews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class AnimationEndListener extends AnimatorListenerAdapter {

    final BadgesStatusBarView view;

    AnimationEndListener(BadgesStatusBarView view) {
        this.view = view;
    }

    // clear when finished
    @Override
    public final void onAnimationEnd(Animator animation) {
        BadgesStatusBarView.clearAnimator(view);
    }
}
