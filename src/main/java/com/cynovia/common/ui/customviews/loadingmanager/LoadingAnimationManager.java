/*
 * Draws three black dots centered in a view and pulses their opacity in turn while loading is
 * true. startLoadingAnimation sets the flag and starts a repeating one-second Animation whose
 * applyTransformation updates alpha1 to alpha3 and invalidates the view. The owning view must call
 * drawLoading from its own drawing code for the dots to appear. stopLoadingAnimation clears the
 * flag and the animation, and a frame that finds the flag cleared also clears the animation.
 */
package com.cynovia.common.ui.customviews.loadingmanager;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import geometry.GeometryUtils;

public class LoadingAnimationManager
{

	private View view;

	private Paint paint = new Paint();

	/**
	 * Opacity of the left, middle and right dots; all start at 0.2, and the animation passes 0.2
	 * and 0.5 as the ends to handle.
	 */
	private float alpha1 = 0.2f, alpha2 = 0.2f, alpha3 = 0.2f;

	private boolean loading = false;

	public LoadingAnimationManager(View view)
	{
		this.view = view;

		paint.setColor(Color.BLACK);
		paint.setStyle(Paint.Style.FILL);
	}

	public void drawLoading(Canvas canvas, int originalWidth, int originalHeight, int radius)
	{
		if (loading)
		{
			int centerX = originalWidth / 2, centerY = originalHeight / 2;

			// Black with only the alpha byte set: 0.2 * 255 gives 51, so the color is 0x33000000.
			paint.setColor(((int) (alpha1 * 255)) << 24);
			// Dot centers sit 4 * radius apart, leaving a gap of two radii between neighbors.
			canvas.drawCircle(centerX - (4 * radius), centerY, radius, paint);
			paint.setColor(((int) (alpha2 * 255)) << 24);
			canvas.drawCircle(centerX, centerY, radius, paint);
			paint.setColor(((int) (alpha3 * 255)) << 24);
			canvas.drawCircle(centerX + (4 * radius), centerY, radius, paint);

		}
	}

	public void startLoadingAnimation()
	{
		loading = true;

		Animation animation = new Animation()
		{

			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t)
			{
				// Each fifth of the cycle is rescaled to 0..1 by multiplying by 5, so 0.3 gives
				// 0.5; the pulse passes from left to middle to right, and after 0.8 nothing
				// changes.
				if (interpolatedTime < 0.2f)
				{
					alpha1 = handle(0.2f, 0.5f, (interpolatedTime - 0) * 5f);
				} else if (interpolatedTime < 0.4f)
				{
					alpha1 = handle(0.5f, 0.2f, (interpolatedTime - 0.2f) * 5f);
					alpha2 = handle(0.2f, 0.5f, (interpolatedTime - 0.2f) * 5f);
				} else if (interpolatedTime < 0.6f)
				{
					alpha2 = handle(0.5f, 0.2f, (interpolatedTime - 0.4f) * 5f);
					alpha3 = handle(0.2f, 0.5f, (interpolatedTime - 0.4f) * 5f);
				} else if (interpolatedTime < 0.8f)
				{
					alpha3 = handle(0.5f, 0.2f, (interpolatedTime - 0.6f) * 5f);
				}

				if (loading)
					view.invalidate();
				else
					view.clearAnimation();
			}

			private float handle(float start, float end, float per)
			{
				return GeometryUtils.interpolate(end, start, per, start);
			}
		};

		animation.setDuration(1000); // in ms
		// Runs until stopLoadingAnimation clears it, or a frame sees loading false.
		animation.setRepeatCount(Integer.MAX_VALUE);

		view.clearAnimation();
		view.startAnimation(animation);
	}

	public void stopLoadingAnimation()
	{
		if (loading)
		{
			loading = false;
			view.clearAnimation();
		}
	}

	public boolean isLoading()
	{
		return loading;
	}

}
