package com.telnono.motoristphoenix.ui.mobilepayment.registration.animation;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Slides a banner in from below its place (show) or out below it (hide); the view is visible
 * while it slides in and gone once it has slid out.
 */
public class ViewSlideAnimation extends TranslateAnimation {

    private static final long DURATION = 300L;

    public ViewSlideAnimation(Context context, final View view, final boolean show) {
        super(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, show ? 1f : 0f, Animation.RELATIVE_TO_SELF, show ? 0f : 1f);
        setDuration(DURATION);
        setInterpolator(new DecelerateInterpolator());
        setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (show) {
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!show) {
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }
}
