/*
 * Handles the end of a DigitalCardView flip by telling the card's listener, cast to
 * OneLoyaltyOverviewPresenter, which side is showing: the front leads to onHelpClicked and the
 * back to onLoyaltyInfoClicked.
 */
package com.telnono.motoristphoenix.ui.loyalty.oneloyalty;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class DigitalCardAnimatorAdapter extends AnimatorListenerAdapter
{
	final  DigitalCardView  view;
	/**
	 * Android calls onAnimationEnd after onAnimationCancel as well, so this flag keeps a cancelled
	 * flip from reporting anything; it is never reset for this instance.
	 */
	private boolean cancelled = false;

	@Override
	public void onAnimationCancel(final Animator animation)
	{
		super.onAnimationCancel(animation);
		this.cancelled = true;
	}

	@Override
	public void onAnimationEnd(final Animator animation)
	{
		super.onAnimationEnd(animation);
		if(!this.cancelled)
		{
			if(DigitalCardView.isShowingFront(this.view))
			{
				((OneLoyaltyOverviewPresenter) this.view.listener).onHelpClicked();
			}
			else
			{
				((OneLoyaltyOverviewPresenter) this.view.listener).onLoyaltyInfoClicked();
			}
		}
	}

	DigitalCardAnimatorAdapter(final DigitalCardView view)
	{
		super();
		this.view = view;
	}
}
