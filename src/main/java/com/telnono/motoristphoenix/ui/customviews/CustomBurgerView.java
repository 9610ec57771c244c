/*
 * Draws a three-line menu icon whose shape follows a progress value from 0 to 1. prepareAnimation
 * returns a ValueAnimator that writes progress and invalidates the view. onDraw reads progress to
 * rotate the canvas up to 180 degrees about the centre, pull the outer lines' right ends onto the
 * middle line and slide their left ends inward and outward vertically. onMeasure must have run
 * before drawing so that lineLength and center hold the view size. Stroke width and line spacing
 * come from the burgerStrokeWidth and burgerMargin attributes.
 */
package com.telnono.motoristphoenix.ui.customviews;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cynovia.sitibv.motorist.R;

import geometry.GeometryUtils;

import styleable.BurgerViewStyleables;

public class CustomBurgerView extends View {
	private Paint line;
	private int animationDuration = 1000;
	/**
	 * 0 draws three parallel lines and 1 the fully turned shape; only the animator's update
	 * listener writes it.
	 */
	private float progress = 0.0f;
	/**
	 * Vertical gap in pixels between the middle line and each outer line at progress 0.
	 */
	private float margin = 0.0f;
	private int lineLength = 0;
	private Point center = new Point(0,0);

	public CustomBurgerView(Context context) {
		super(context);
		initView(context,null);
	}

	public CustomBurgerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context,attrs);
	}

	public CustomBurgerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context,attrs);
	}

	private void initView(Context context,AttributeSet attrs) {
		// The stroke width and the margin between lines both default to 0.
		TypedArray styledAttributes = context.obtainStyledAttributes(attrs, BurgerViewStyleables.CustomBurgerView);

		float strokeWidth = styledAttributes.getDimension(R.styleable.CustomBurgerView_burgerStrokeWidth, 0f);
		margin = styledAttributes.getDimension(R.styleable.CustomBurgerView_burgerMargin, 0f);
		// Both dimensions are read before recycling, since the TypedArray must not be used
		// afterwards.
		styledAttributes.recycle();

		line = new Paint(Paint.ANTI_ALIAS_FLAG);
		line.setStyle(Paint.Style.STROKE);
		line.setStrokeWidth(strokeWidth);
		line.setColor(ContextCompat.getColor(getContext(), R.color.burger_color));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float stretchSpacing = 25f;
		float spreadFactor = 0.6f;//leftspread
		float percentage = progress;
		// At progress 0.5 the canvas is turned 90 degrees about the centre; at 1 it is turned 180.
		float angleOffset = 180 * percentage;
		canvas.rotate(angleOffset, center.x, center.y);

		// Grows from 0 to lineLength * sin(25°), about 0.42 of the length at progress 1. It lifts
		// the top line's left end and drops the bottom line's left end.
		float lineOffset = (float) (lineLength * Math.sin(Math.toRadians(stretchSpacing * percentage)));

		// Top line: its right end moves from center.y - margin down to center.y as progress goes
		// from 0 to 1, while its left end slides to 0.6 * lineLength. Example: lineLength 100,
		// margin 20, progress 1 gives a line from (60, cy - 42.3) to (100, cy).
		canvas.drawLine(lineLength * percentage * spreadFactor, center.y - (1 - percentage) * margin - lineOffset, lineLength, center.y - (1 - percentage) * margin, line);
		canvas.drawLine(0, center.y, lineLength, center.y, line);
		// Bottom line mirrors the top line's left end below the centre. Its right end's y comes
		// from GeometryUtils.interpolate with the progress, margin and centre y.
		canvas.drawLine(lineLength * percentage * spreadFactor, center.y + (1 - percentage) * margin + lineOffset, lineLength, GeometryUtils.interpolate(1.0f, percentage, margin, center.y), line);
		super.onDraw(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The lines span the full measured width, and the rotation pivots on the view centre.
		lineLength = getMeasuredWidth();
		center.set(getMeasuredWidth() / 2, getMeasuredHeight() / 2);
	}

	public Animator prepareAnimation(boolean opening) {

		// Opening runs progress from 0 to 1 and closing from 1 to 0. The animator is not started
		// here, so the caller must call start().
		ValueAnimator anim = ValueAnimator.ofFloat(opening ? 0f : 1f, opening ? 1f : 0f);
		anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				progress = (Float) animation.getAnimatedValue();
				invalidate();
			}
		});

		// The duration is read when the animator is built, so setAnimationDuration only affects
		// animators prepared later; the default is 1000 ms.
		anim.setDuration(animationDuration);
		return anim;
	}

	public void setAnimationDuration(int animationDuration) {
		this.animationDuration = animationDuration;
	}
}
