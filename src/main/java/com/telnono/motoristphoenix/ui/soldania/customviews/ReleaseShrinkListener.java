/*
 * Drives the release animation of StartDriveView, which runs progress back toward 0. On each frame
 * it stores the value, rebuilds the gradient for it and asks the view to redraw.
 */
package com.telnono.motoristphoenix.ui.soldania.customviews;

import android.animation.ValueAnimator;

final class ReleaseShrinkListener implements ValueAnimator.AnimatorUpdateListener {
    final StartDriveView view;

    ReleaseShrinkListener(StartDriveView startDriveView) {
        this.view = startDriveView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        float value = ((Float) animation.getAnimatedValue()).floatValue();
        StartDriveView.setProgress(this.view, value);
        StartDriveView.updateShader(this.view);
        // Invalidating last ensures the next onDraw sees both the new progress and the matching
        // shader.
        this.view.invalidate();
    }
}
