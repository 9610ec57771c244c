/*
 * Drives the press animation of StartDriveView. On each frame it stores the animated value as the
 * view's progress, rebuilds the sweep gradient from that progress and requests a redraw.
 */
package com.telnono.motoristphoenix.ui.soldania.customviews;

import android.animation.ValueAnimator;

final class PressGrowListener implements ValueAnimator.AnimatorUpdateListener {
    final StartDriveView view;

    PressGrowListener(StartDriveView startDriveView) {
        this.view = startDriveView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        float value = ((Float) animation.getAnimatedValue()).floatValue();
        StartDriveView.setProgress(this.view, value);
        // updateShader reads the stored progress, so it has to run after setProgress or the
        // gradient would lag one frame behind.
        StartDriveView.updateShader(this.view);
        this.view.invalidate();
    }
}
