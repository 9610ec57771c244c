/*
 * Draws three concentric white rings, each with a 1dp stroke, centered in the largest square that
 * fits the view's top-left corner, and pulses them outward while they fade. setBaseRadius sets the
 * starting radius for all three rings and zeroes their alphas. setAnimating starts or stops an
 * endlessly restarting 3-second ValueAnimator from 0 to 1, which reports through a
 * GlowRingsUpdateListener holding this view. applyProgress turns a progress value into radii and
 * alphas and invalidates, and onDraw paints the rings with those stored values. The radii limits
 * come from onMeasure, and detaching cancels the animator.
 */
package com.telnono.motoristphoenix.ui.soldania.customviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.cynovia.common.util.DimensionUtils;
import com.cynovia.sitibv.motorist.R;

/**
 * A view that draws a set of animated glowing circles inside a circle
 */
public class GlowRingsView extends View {
    /**
     * A square inset 2 px on each side. Its center and half-width give the ring center and
     * maxRadius.
     */
    private final RectF bounds = new RectF();
    private ValueAnimator animator;
    private Paint innerPaint;
    private Paint middlePaint;
    private Paint outerPaint;
    private float centerX;
    private float centerY;
    private float innerRadius;
    private float middleRadius;
    private float outerRadius;
    private float minRadius;
    private float maxRadius;
    private float baseRadius;
    /**
     * Stored in the range 0 to 255 and copied onto the paints at draw time.
     */
    private int innerAlpha, middleAlpha, outerAlpha;

    public GlowRingsView(Context context) {
        super(context);
        initPaints(context);
    }

    public GlowRingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public GlowRingsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints(context);
    }

    protected void initPaints(Context context) {
        innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        innerPaint.setStyle(Paint.Style.STROKE);
        innerPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        innerPaint.setStrokeWidth(DimensionUtils.dpToPx(context, 1));

        middlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        middlePaint.setStyle(Paint.Style.STROKE);
        middlePaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        middlePaint.setStrokeWidth(DimensionUtils.dpToPx(context, 1));

        outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerPaint.setStyle(Paint.Style.STROKE);
        outerPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        outerPaint.setStrokeWidth(DimensionUtils.dpToPx(context, 1));

        innerRadius = middleRadius = outerRadius = baseRadius;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        int size = Math.min(width, height);

        // For example, a 100x60 view uses size 60: bounds 2..58, center (30,30), maxRadius 28,
        // minRadius 23.8. The rings stay in the top-left square when the view is not square.
        bounds.set(2, 2, size - 2, size - 2);
        centerX = bounds.centerX();
        centerY = bounds.centerY();

        maxRadius = bounds.width() / 2;
        minRadius = maxRadius * 0.85f; // 85% of the radius
    }

    /**
     * All rings start at the base radius with alpha 0, so nothing shows until a progress value is
     * applied.
     */
    public final void setBaseRadius(int baseRadiusPx) {
        baseRadius = baseRadiusPx;
        innerRadius = baseRadiusPx;
        middleRadius = baseRadiusPx;
        outerRadius = baseRadiusPx;
        innerAlpha = 0;
        middleAlpha = 0;
        outerAlpha = 0;
        requestLayout();
    }

    /**
     * Any running animator is cancelled first, so repeated calls never stack animators. Passing
     * false only stops it, leaving the last radii and alphas in place.
     */
    public final void setAnimating(boolean animating) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (animating) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.addUpdateListener(new GlowRingsUpdateListener(this));

            AccelerateInterpolator lerpInterpolator = new AccelerateInterpolator(0.5f);
            animator.setInterpolator(lerpInterpolator);
            animator.setDuration(3000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.start();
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
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The alphas are reapplied on every draw because applyProgress only stores the numbers.
        innerPaint.setAlpha(innerAlpha);
        middlePaint.setAlpha(middleAlpha);
        outerPaint.setAlpha(outerAlpha);

        canvas.drawCircle(centerX, centerY, innerRadius, innerPaint);
        canvas.drawCircle(centerX, centerY, middleRadius, middlePaint);
        canvas.drawCircle(centerX, centerY, outerRadius, outerPaint);
    }

    /**
     * Only progress up to 0.5 changes anything. Above 0.5 nothing is updated or invalidated, so
     * the rings hold their last values until the cycle restarts. For example, with base 10, min
     * 23.8, max 28 and progress 0.25: the inner ring is at 20.35 with alpha 63, the middle at 23.5
     * with alpha 63, and the outer at 16.9 with alpha 127.
     */
    void applyProgress(float progress) {
        if (progress <= 0.5f) {
            // The inner and middle rings run three times faster and complete by progress 0.333.
            // After that they keep the values from their last update, which are close to alpha 0.
            if (progress <= 0.333f) {
                // alpha 255..0, inner ring baseRadius..minRadius, middle ring baseRadius..maxRadius
                float p = progress * 3;
                innerRadius = baseRadius + (minRadius - baseRadius) * p;
                innerAlpha = (int) (255 * (1 - p));

                middleRadius = baseRadius + (maxRadius - baseRadius) * p;
                middleAlpha = (int) (255 * (1 - p));
            }

            // alpha 255..0, baseRadius..minRadius
            float p = progress * 2;
            outerRadius = baseRadius + (minRadius - baseRadius) * p;
            outerAlpha = (int) (255 * (1 - p));

            invalidate();
        }
    }
}
