/*
 * Maps each animated value v to the selector's look: the content view is shifted down by v times
 * its height and drawn at opacity 1 minus v, and the background gets the same opacity.
 */
package com.cynovia.common.ui.common.share;

import android.animation.ValueAnimator;

final class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final BaseShareSelectorFragment fragment;

    public void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final float floatValue = (float)valueAnimator.getAnimatedValue();
        // For example, with v = 0.25 and an 800 px tall content view, the content sits 200 px down
        // at alpha 0.75; at v = 0 it rests in place, fully opaque.
        BaseShareSelectorFragment.getContentView(fragment).setTranslationY(BaseShareSelectorFragment.getContentView(fragment).getHeight() * floatValue);
        BaseShareSelectorFragment.getContentView(fragment).setAlpha(1.0f - floatValue);
        BaseShareSelectorFragment.getBackgroundView(fragment).setAlpha(1.0f - floatValue);
    }

    FadeUpdateListener(BaseShareSelectorFragment fragment) {
	this.fragment = fragment;
    }

}
