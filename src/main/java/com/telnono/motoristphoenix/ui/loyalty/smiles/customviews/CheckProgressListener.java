/*
 * Copies each value of the check animator, from 0 to 1, into the button's check progress. onDraw
 * uses that progress as the alpha of the check overlay, so it invalidates to redraw.
 */
package com.telnono.motoristphoenix.ui.loyalty.smiles.customviews;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;

final class CheckProgressListener implements AnimatorUpdateListener {

	final CustomCheckButtonView view;

	@Override
	public final void onAnimationUpdate(ValueAnimator animation) {
		CustomCheckButtonView.setCheckProgress(this.view, (Float) animation.getAnimatedValue());
		this.view.invalidate();
	}

	CheckProgressListener(CustomCheckButtonView view) {
		this.view = view;
	}

}
