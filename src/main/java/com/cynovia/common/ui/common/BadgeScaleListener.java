/*
 * Copies each frame of the badge animator onto the filter badge's X and Y scale, so the badge
 * resizes evenly.
 */
package com.cynovia.common.ui.common;

import android.animation.ValueAnimator;

final class BadgeScaleListener implements ValueAnimator.AnimatorUpdateListener 
{
	final BaseActionBarActivity activity;

	@Override
	public final void onAnimationUpdate(ValueAnimator valueAnimator) 
	{
		final BaseActionBarActivity baseActionBarActivity = this.activity;
        // This cast holds because updateFilterBadge only builds float animators.
        final float value = (Float) valueAnimator.getAnimatedValue();
        baseActionBarActivity.filterBadge.setScaleX(value);
        baseActionBarActivity.filterBadge.setScaleY(value);
	}

	BadgeScaleListener(BaseActionBarActivity activity) 
	{
		this.activity = activity;
	}
}
