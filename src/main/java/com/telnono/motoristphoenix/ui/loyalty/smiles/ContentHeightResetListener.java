/*
 * When the animation it listens to ends, this sets the terms content height back to WRAP_CONTENT.
 * That replaces whatever fixed pixel height the animation left, and the layout request makes the
 * change take effect.
 */
package com.telnono.motoristphoenix.ui.loyalty.smiles;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

final class ContentHeightResetListener extends AnimatorListenerAdapter {

	final SmilesGiftDetailActivity activity;

	@Override
	public final void onAnimationEnd(Animator animation) {	
		//when the animation ends we change the height parameter to wrap_content again
		SmilesGiftDetailActivity.getTermsContent(activity).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
		SmilesGiftDetailActivity.getTermsContent(activity).requestLayout();
	}

	ContentHeightResetListener(SmilesGiftDetailActivity activity) {		
		this.activity = activity;
	}
}
