/*
 * Progress bar drawn as a background rectangle covered from the left by a red-to-yellow gradient
 * up to a fraction of the width. onMeasure records the size and builds the gradient across the
 * full width, so a low fraction shows only the start of the colour range. setPercentage stores the
 * fraction and redraws.
 */
package com.telnono.motoristphoenix.ui.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class GradientView extends View {

	private static final Paint.Style style = Paint.Style.FILL;
	private final RectF backgroundBound = new RectF(); // bounds drawn rect
	private final RectF gradientBounds = new RectF(); // bounds gradient drawn rect
	private Paint backgroundPaint;
	private Paint gradientPaint;

	private int startColor;
	private int endColor;
	private int colorBackground;
	private int width; // measured width
	private int height; // measured height
	private float percentage;
	private Shader mGradient; // drawn linear gradient

	public GradientView(Context context) {
		// Delegates to the two-argument constructor, which sets the default colours and percentage
		// before its own initView.
		this(context, null);
		initView();
	}

	public GradientView(Context context, AttributeSet attrs) {
		super(context, attrs);
		startColor = Color.RED;
		endColor = Color.YELLOW;
		colorBackground = 0xFFD3D3D3;
		percentage = 0.0f;
		initView();
	}

	public GradientView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		startColor = Color.RED;
		endColor = Color.YELLOW;
		colorBackground = 0xFFD3D3D3;
		percentage = 0.0f;
		initView();
	}

	/**
	 * The colours must be set before this runs, because the background paint takes colorBackground
	 * here. The gradient paint gets its shader later, in onMeasure.
	 */
	private void initView() {
		backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		backgroundPaint.setStyle(style);
		backgroundPaint.setColor(colorBackground);

		gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		gradientPaint.setStyle(style);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Example: width 200 and percentage 0.25 give a gradient rect from x 0 to 50. The
		// percentage is not clamped.
		gradientBounds.set(0, 0, width * percentage, height);

		// The background is drawn first so the gradient covers it.
		canvas.drawRect(backgroundBound, backgroundPaint);
		canvas.drawRect(gradientBounds, gradientPaint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int oldWidth = width;
		width = getMeasuredWidth();
		height = getMeasuredHeight();
		backgroundBound.set(0, 0, width, height);

		// The gradient is rebuilt whenever the measured width changes, so it always spans the
		// current width.
		if (mGradient == null || width != oldWidth) {
			int[] colors = new int[]{startColor, endColor};
			float[] position = new float[]{0, 1};
			// The gradient spans the whole width, not just the filled part, and CLAMP holds the
			// end colours. Height changes alone do not rebuild it, since it runs horizontally.
			mGradient = new LinearGradient(backgroundBound.left, 0, backgroundBound.right, 0, colors, position, Shader.TileMode.CLAMP);
			gradientPaint.setShader(mGradient);
		}
	}

	public double getPercentage() {
		return percentage;
	}

	/**
	 * Sets the percentage of the progress
	 *
	 * @param percentage is just the value to make the bar grow or decrease
	 */
	public void setPercentage(float percentage) {
		this.percentage = percentage;
		// Only a redraw is needed; the fill width is recomputed from the stored width in onDraw.
		invalidate();
	}
}
