package com.telnono.motoristphoenix.ui.loyalty.smiles;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;

/**
 * Drives the terms content height frame by frame from an integer animator, setting a fixed pixel
 * height on every update.
 */
final class ContentHeightListener implements AnimatorUpdateListener {

	final SmilesGiftDetailActivity activity;

	@Override
	public final void onAnimationUpdate(ValueAnimator animation) {	
		//we change the height parameter to show or hide the terms in the given animation
		int newHeight = (Integer)animation.getAnimatedValue();
		SmilesGiftDetailActivity.getTermsContent(activity).getLayoutParams().height = newHeight;
		// Without a new layout pass each frame, the height change would not be seen until
		// something else triggered layout.
		SmilesGiftDetailActivity.getTermsContent(activity).requestLayout();
	}

	ContentHeightListener(SmilesGiftDetailActivity activity) {	
		this.activity = activity;
	}

}
