/*
 * Wraps child content in a frame and sweeps a soft white highlight across it in an endless loop,
 * as a loading placeholder. The child comes from a layout resource (an attribute or
 * setTargetLayoutId) or from setTargetView. dispatchDraw paints the gradient over the children
 * after they draw. onSizeChanged rebuilds the gradient for the new width and starts the animator,
 * whose updates shift the gradient sideways and invalidate the view. Attach, detach and visibility
 * changes start or cancel the animator, and startAnimation does nothing until a gradient exists.
 */
package com.telnono.motoristphoenix.ui.customviews;

import androidx.core.graphics.ColorUtils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import com.cynovia.sitibv.motorist.R;

import styleable.BurgerViewStyleables;

/**
 * Provides a loading gradient animation to the target layout
 */
public class LoadingGradientView extends FrameLayout {

	/**
	 * Built only in onSizeChanged, so it is null until the first size is known, and startAnimation
	 * stays idle until then.
	 */
	private LinearGradient gradient;
	private Matrix matrix = new Matrix();
	private ValueAnimator animator;
	private View targetView;
	private Paint paint;
	private int gradientColor;
	private int layoutId;

	public LoadingGradientView(Context context) {
		super(context);
		init(context, null);
	}

	private void init(Context c, AttributeSet attrs) {

		if (attrs != null) {
			loadAttrs(c, attrs);
		}

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// SRC_ATOP keeps the highlight only over pixels the children have already drawn, so
		// transparent areas stay clear.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

		// A hardware layer gives the view its own offscreen buffer for the transfer mode to blend
		// against.
		setLayerType(LAYER_TYPE_HARDWARE, null);

		if (getChildCount() == 0) {
			loadTargetLayoutId(layoutId);
		}
	}

	private void initializeGradient() {
		// The centre stop is white at half alpha. Both edges use the gradient colour with zero
		// alpha, and that colour is 0 when no attributes were given.
		int baseColor = ColorUtils.setAlphaComponent(Color.WHITE, (int) (.5f * 255));
		int outsideColor = ColorUtils.setAlphaComponent(gradientColor, 0);

		gradient = new LinearGradient(0, getHeight(), getWidth(), getHeight(),
				new int[]{outsideColor, baseColor, outsideColor},
				null, Shader.TileMode.CLAMP);
		paint.setShader(gradient);
	}

	private void loadAttrs(Context c, AttributeSet attrs) {
		TypedArray a = c.obtainStyledAttributes(attrs, BurgerViewStyleables.LoadingGradientView, 0, 0);
		try {
			layoutId = a.getResourceId(R.styleable.LoadingGradientView_gradientLayout, 0);
			gradientColor = c.getResources().getColor(a.getResourceId(R.styleable.LoadingGradientView_gradientColor, R.color.white));
		} finally {
			a.recycle();
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		canvas.drawPaint(paint);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (getVisibility() == View.VISIBLE) {
			startAnimation();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (animator != null) {
			animator.cancel();
			animator = null;
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		initializeGradient();
		if (getVisibility() == View.VISIBLE) {
			startAnimation();
		}
	}

	public void setTargetView(View target) {
		removeAllViews();
		this.addView(target);
	}

	@Override
	public void setVisibility(int visibility) {
		// Hiding cancels and drops the animator, so the next VISIBLE call builds a fresh one.
		if (animator != null && (visibility == GONE || visibility == INVISIBLE)) {
			animator.cancel();
			animator = null;
		}
		if (visibility == VISIBLE) {
			startAnimation();
		}
		super.setVisibility(visibility);
	}

	/**
	 * Start the animation.
	 */
	public void startAnimation() {
		if (animator == null && gradient != null) {
			animator = ValueAnimator.ofFloat(-1f, 1f);
			animator.setDuration(2000);
			animator.setInterpolator(new AccelerateDecelerateInterpolator());
			animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					// The value runs from -1 to 1 over 2000 ms. With width 300 the gradient shifts
					// from -300 to 300 pixels, then jumps back to -300 on restart.
					matrix.setTranslate(getWidth() * ((float) animation.getAnimatedValue()), 0);
					gradient.setLocalMatrix(matrix);
					LoadingGradientView.this.invalidate();
				}
			});
			animator.setRepeatCount(ValueAnimator.INFINITE);
			animator.setRepeatMode(ValueAnimator.RESTART);
			animator.start();
		}
	}

	public LoadingGradientView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public LoadingGradientView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	private void loadTargetLayoutId(int layoutId) {
		// Ids of 0 or below, which includes the attribute default, inflate nothing. Otherwise the
		// layout is added to this frame beside any existing children.
		if (layoutId > 0) {
			targetView = View.inflate(getContext(), layoutId, this);
		}
	}

	public void setTargetLayoutId(int layoutId) {
		loadTargetLayoutId(layoutId);
	}
}
