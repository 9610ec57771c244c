/*
 * Shows the filter badge when its animation starts. At the end it releases the activity's animator
 * and hides the badge if the new count is zero.
 */
package com.cynovia.common.ui.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class BadgeVisibilityListener extends AnimatorListenerAdapter
{
	/* package */final BaseActionBarActivity activity;
	/* package */final int count;

	@Override
	public final void onAnimationStart(Animator animation) 
	{
	    activity.filterBadge.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onAnimationEnd(Animator animation) 
	{
		BaseActionBarActivity.clearBadgeAnimator(this.activity);
	    // A count of zero means the badge shrank to scale 0, so it is also taken out of the
	    // layout.
	    if (this.count == 0) 
	    {
	    	this.activity.filterBadge.setVisibility(View.GONE);
	    }
	}

    BadgeVisibilityListener(BaseActionBarActivity activity, int count)
    {
        super();
        this.activity = activity;
        this.count = count;
    }
}
