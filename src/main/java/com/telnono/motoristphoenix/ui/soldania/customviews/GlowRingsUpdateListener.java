/*
 * Passes each animated frame value to the bound GlowRingsView through applyProgress. The animator
 * must produce Float values, because the cast on each update fails for any other type.
 */
package com.telnono.motoristphoenix.ui.soldania.customviews;

import android.animation.ValueAnimator;

final class GlowRingsUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final GlowRingsView view;

    GlowRingsUpdateListener(GlowRingsView glowRingsView) {
        this.view = glowRingsView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        float value = ((Float) animation.getAnimatedValue()).floatValue();
        this.view.applyProgress(value);
    }
}
