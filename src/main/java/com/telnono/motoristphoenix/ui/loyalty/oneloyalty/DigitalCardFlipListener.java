/*
 * Drives a DigitalCardView flip from a ValueAnimator: each frame stores the animated value as flip
 * progress, marks the front as showing up to 0.5 and the back above it, then invalidates the view
 * so it redraws.
 */
package com.telnono.motoristphoenix.ui.loyalty.oneloyalty;

import android.animation.ValueAnimator;

final class DigitalCardFlipListener implements ValueAnimator.AnimatorUpdateListener
{
	final  DigitalCardView  view;

	@Override
	public void onAnimationUpdate(final ValueAnimator animation)
	{
		final var value = (Float) animation.getAnimatedValue();
		DigitalCardView.setFlipProgress(this.view, value);
		if(DigitalCardView.getFlipProgress(this.view) <= 0.5f)
		{
			DigitalCardView.setShowingFront(this.view, true);
		}
		else
		{
			DigitalCardView.setShowingFront(this.view, false);
		}
		this.view.invalidate();
	}

	DigitalCardFlipListener(final DigitalCardView view)
	{
		this.view = view;
	}
}
