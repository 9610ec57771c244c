/*
 * Moves the thumb. Each animated value is stored as the button's slide position, and the thumb and
 * stripes are laid out again at that fraction of the view's current width and height.
 */
package com.telnono.motoristphoenix.ui.loyalty.smiles.customviews;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;

final class SlideUpdateListener implements AnimatorUpdateListener {

	final CustomCheckButtonView view;

	@Override
	public final void onAnimationUpdate(ValueAnimator animation) {
		CustomCheckButtonView.setSlidePosition(this.view, (Float) animation.getAnimatedValue());
		CustomCheckButtonView.relayoutThumb(this.view, CustomCheckButtonView.getSlidePosition(this.view), this.view.getWidth(), this.view.getHeight());

	}

	SlideUpdateListener(CustomCheckButtonView view) {
		this.view = view;
	}

}
