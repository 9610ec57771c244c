/*
 * 300 ms animation that slides the welcome activity's bottom panel down by its own height,
 * starting where the panel stood when the animation was built. The progress view is shown when the
 * animation ends.
 */
package com.cynovia.common.ui.start;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class SlideDownAnimation extends Animation {

    private float startY;
    final WelcomeActivity activity;

    SlideDownAnimation(WelcomeActivity activity) {
        this.activity = activity;
        // startY is captured once, here. With startY 1500 and a height of 400, the panel reaches
        // 1900 at interpolatedTime 1.
        startY = activity.bottomPanel.getY();
        setDuration(300);
        setAnimationListener(new AnimationListener() {
            @Override
            public final void onAnimationEnd(Animation animation) {
                activity.progressView.setVisibility(View.VISIBLE);
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {
            }

            @Override
            public final void onAnimationStart(Animation animation) {
            }
        });
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation transformation) {
        activity.bottomPanel.setY(startY + (activity.bottomPanel.getHeight() * interpolatedTime));
    }
}
