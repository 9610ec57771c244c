package com.telnono.motoristphoenix.ui.loyalty.smiles;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;

/**
 * Turns the arrow next to the terms in step with the expand or collapse animation.
 */
final class RotationListener implements AnimatorUpdateListener {

	final SmilesGiftDetailActivity activity;

	@Override
	public final void onAnimationUpdate(ValueAnimator animation) {	
		//we use the updated value of the animator as the rotation of the arrow
		SmilesGiftDetailActivity.getTermsArrow(activity).setRotation(((Float)animation.getAnimatedValue()));

	}

	RotationListener(SmilesGiftDetailActivity activity) {
		this.activity = activity;
	}

}
