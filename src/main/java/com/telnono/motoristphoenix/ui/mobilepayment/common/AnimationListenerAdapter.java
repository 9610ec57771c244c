package com.telnono.motoristphoenix.ui.mobilepayment.common;

import android.view.animation.Animation;

/**
 * An animation listener that does nothing; screens override only the events they need.
 */
public abstract class AnimationListenerAdapter implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
