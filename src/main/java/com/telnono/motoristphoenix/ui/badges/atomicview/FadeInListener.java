/*
 * When the fade-in started by FadeInRunnable ends, detaches itself and clears the view's
 * fadeInAnimator, which onDetachedFromWindow would otherwise cancel.
 */
package com.telnono.motoristphoenix.ui.badges.atomicview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class FadeInListener extends AnimatorListenerAdapter {
    final FadeInRunnable runnable;

    public final void onAnimationEnd(Animator animation) {
        BadgesContainerView view = runnable.view;
        view.fadeInAnimator.setListener(null);
        view.fadeInAnimator = null;
    }

    FadeInListener(FadeInRunnable runnable) {
        this.runnable = runnable;
    }
}
