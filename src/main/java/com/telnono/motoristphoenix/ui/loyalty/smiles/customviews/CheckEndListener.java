package com.telnono.motoristphoenix.ui.loyalty.smiles.customviews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Locks a checked switch for good after its slide. Unchecking makes it usable again.
 */
final class CheckEndListener extends AnimatorListenerAdapter {

	final CustomCheckButtonView view;

	@Override
	public final void onAnimationEnd(Animator animation) {
		//When the slide ends, we enable the button again unless it is checked
		if (!CustomCheckButtonView.isChecked(this.view)) {
			this.view.setEnabled(true);
		}
	}

	CheckEndListener(CustomCheckButtonView view) {
		super();
		this.view = view;
	}

}
