/*
 * When a row's badge animation ends, resets the badge text to 0, hides the badge and shows the
 * arrow in its place; Android also calls onAnimationEnd after a cancel, so a cancelled animation
 * ends the same way.
 */
package com.telnono.motoristphoenix.ui.loyalty.oneloyalty;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class OneLoyaltyItemAnimatorAdapter extends AnimatorListenerAdapter
{
	final  OneLoyaltyItemView  view;

	@Override
	public void onAnimationEnd(final Animator animation)
	{
		OneLoyaltyItemView.getBadgeView(this.view).setText("0");
		OneLoyaltyItemView.getBadgeView(this.view).setVisibility(View.GONE);
		OneLoyaltyItemView.getArrowView(this.view).setVisibility(View.VISIBLE);
	}

	OneLoyaltyItemAnimatorAdapter(final OneLoyaltyItemView view)
	{
		super();
		this.view = view;
	}
}
