package com.cynovia.common.ui.start;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.cynovia.common.util.DeviceUtils;

final class SlideUpAnimation extends Animation {

    /**
     * Computed once, when the animation is built. A 2000 px screen and 25 dp of 75 px give 1925.
     * At interpolatedTime 1, a 400 px panel then sits at 1525, with its bottom 75 px above the
     * screen edge.
     */
    private float targetY = DeviceUtils.getScreenHeight() - DeviceUtils.dpToPx(25.0F);
    final WelcomeActivity activity;

    SlideUpAnimation(WelcomeActivity activity) {
        this.activity = activity;
        setDuration(300);
        setAnimationListener(new AnimationListener() {
            @Override
            public final void onAnimationEnd(Animation animation) {
            }

            @Override
            public final void onAnimationStart(Animation animation) {
                activity.bottomPanel.setVisibility(View.VISIBLE);
                activity.progressView.setVisibility(View.GONE);
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation transformation) {
        activity.bottomPanel.setY((targetY - (activity.bottomPanel.getHeight() * interpolatedTime)));
    }
}
