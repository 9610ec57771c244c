/*
 * Draws a 320-degree ring whose colour fades in from transparent to one chosen colour, and spins
 * the whole view a full turn every 900 ms while it is attached to a window. initView reads the
 * colour from the layout attribute, falling back to red, then sets up the stroke paint and a 30dp
 * default size. onDraw builds the sweep gradient on its first call and sizes the stroke and ring
 * from the smaller side of the view. Attaching builds and starts a new animator, and detaching
 * cancels it.
 */
package com.cynovia.common.ui.customviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.cynovia.common.util.DimensionUtils;
import com.cynovia.sitibv.motorist.R;

import styleable.BurgerViewStyleables;

public class LoadingView extends View {

	/**
	 * The stroke width is the smaller side divided by this; for example, a 90px view gets a 15px
	 * stroke.
	 */
	private final static int PROGRESS_STROKE_WIDTH_DIVIDER = 6;
	/**
	 * Length in milliseconds of one full 360-degree turn.
	 */
	private final static int PROGRESS_DURATION = 900;
	private ValueAnimator animator;
	private RectF rect = new RectF();
	private Paint circlePaint;
	/**
	 * Created on the first onDraw and reused afterwards, so it keeps the centre and colours it had
	 * at that first draw.
	 */
	private SweepGradient gradient;
	/**
	 * Three colours: the chosen colour at alpha 0 twice, then the chosen colour itself. setColor
	 * fills this array.
	 */
	private int[] gradientColors;
	private float [] gradientPositions;
	private int defaultSize;

	public LoadingView(Context context) {
		super(context);
		initView(context, null);
	}

	public LoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	public LoadingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, attrs);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Each attach makes a fresh animator, so a view that is detached and attached again starts
		// spinning again.
		startAnimation();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// stopAnimation cancels the animator made at attach, which stops the rotation updates.
		stopAnimation();
	}

	/**
	 * Init the view here
	 */
	protected void initView(Context context, AttributeSet attrs) {

		int color;
		if (attrs != null) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs, BurgerViewStyleables.LoadingView);
			// Red is used when the attribute is missing; the TypedArray is recycled straight after
			// the read.
			color = typedArray.getColor(R.styleable.LoadingView_loadingColor, ContextCompat.getColor(context, R.color.red));
			typedArray.recycle();
		}
		else {
			color = ContextCompat.getColor(context, R.color.red);
		}

		circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		circlePaint.setStyle(Paint.Style.STROKE);
		circlePaint.setStrokeCap(Paint.Cap.ROUND);
		// Must run before the first draw, because onDraw passes gradientColors to the
		// SweepGradient.
		setColor(color);

		// The sweep stays transparent from 0 to 5% of the circle, then fades to the full colour at
		// 100%, so the arc's tail is see-through and its head is solid.
		gradientPositions = new float[]{0, 0.05f, 1};

		// Size in pixels used for any side measured with an AT_MOST spec.
		defaultSize = DimensionUtils.dpToPx(context, 30);

	}

	private void startAnimation() {

		// Animates integer values from 0 to 360, one full turn per cycle.
		animator = ValueAnimator.ofInt(360);
		animator.setDuration(PROGRESS_DURATION);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.setInterpolator(new LinearInterpolator());
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				// Rotates the whole view, not the drawing inside it, so the gradient and arc spin
				// together.
				setRotation((Integer) animation.getAnimatedValue());
			}
		});
		animator.start();
	}

	private void stopAnimation() {
		animator.cancel();
	}

	@Override
	protected void onDraw(Canvas canvas) {


		// Calculating the stroke width from the smaller side of the view
		int size = Math.min(getWidth(), getHeight());

		// Integer division, so the stroke width is rounded down to whole pixels.
		int strokeWidth = size / PROGRESS_STROKE_WIDTH_DIVIDER;

		circlePaint.setStrokeWidth(strokeWidth);

		if (gradient == null) {
			// Centred on the view so the gradient's start angle lines up with the arc drawn around
			// the same centre.
			gradient = new SweepGradient(getWidth() / 2f, getHeight() / 2f, gradientColors, gradientPositions);
			circlePaint.setShader(gradient);
		}

		// We take half of the stroke width for the positioning
		float half = strokeWidth / 2f;

		// Half the smaller side, the radius of the ring's outer edge.
		float rectSize = size/2f;

		float x = getWidth()/2f;
		float y = getHeight()/2f;

		// The rect is inset by half the stroke so the stroke stays inside the view. With a 90x90
		// view and a 15px stroke, the rect runs from 7.5 to 82.5 on both axes.
		rect.set(x - rectSize + half, y - rectSize + half, x + rectSize - half, y + rectSize - half);

		// Starts at 20 degrees and sweeps 320, leaving a 40-degree gap centred on the 0-degree
		// point where the gradient begins.
		canvas.drawArc(rect, 20, 320, false, circlePaint);

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// An AT_MOST (wrap-content style) spec is replaced by the 30dp default. Any other spec is
		// passed through as given.
		setMeasuredDimension(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST ? defaultSize : widthMeasureSpec,
				MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? defaultSize : heightMeasureSpec);
	}

	public void setColor(int color) {
		// Keeps the red, green and blue bytes of the colour and sets alpha to 0, giving a
		// transparent copy of the same hue.
		int progressColor = Color.argb(0, (color >> 16) & 0xFF, (color >> 8) & 0xFF, (color) & 0xFF);
		gradientColors = new int[]{progressColor, progressColor, color};
	}


}
