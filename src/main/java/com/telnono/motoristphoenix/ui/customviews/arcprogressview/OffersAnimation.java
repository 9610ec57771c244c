/*
 * Animates a container from its current height to a target height, using a decelerating curve,
 * while running an ArcProgressView's progress from its starting value toward zero.
 */
package com.telnono.motoristphoenix.ui.customviews.arcprogressview;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public class OffersAnimation extends Animation
{
	private int		containerCurrentHeight, containerDesiredHeight;

	private ViewGroup	container;
	private ArcProgressView	view;
	private float			initialProgress;

	public OffersAnimation(ViewGroup container, ArcProgressView view, int endHeight, float expectedDuration)
	{
		this.container = container;
		this.view = view;
		containerDesiredHeight = endHeight;
		containerCurrentHeight = container.getHeight();
		initialProgress = view.getProgress();
		// Init the animation.
		setInterpolator(new DecelerateInterpolator());

		// The duration scales with how full the arc is: progress 144.5 of 289 with an
		// expectedDuration of 1000 gives 500 ms.
		setDuration((long) (view.getProgress() / ArcProgressView.getMaximum() * expectedDuration));

	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t)
	{
		if (!view.isAccepted())
		{
			// Goes linearly from the captured start to 0 in interpolated time; setProgress clamps
			// the result at MINIMUM.
			view.setProgress(initialProgress - interpolatedTime * initialProgress);
		}

		ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
		// At time 0 this is the starting height, and at time 1 it is the desired height.
		layoutParams.height = containerDesiredHeight + (int) ((1 - interpolatedTime) * (containerCurrentHeight - containerDesiredHeight));

		container.setLayoutParams(layoutParams);
	}

}
