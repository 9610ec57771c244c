/*
 * Draws a circular step tracker: a filled disc, a full track ring, a progress arc running
 * clockwise from twelve o'clock, and radial ticks that split the circle into steps. init reads
 * sizes and colours from styled attributes or dp defaults. onLayout derives the radius and arc
 * bounds from the smaller measured side. setProgress turns value and steps into an angle and can
 * animate towards it through ProgressUpdateListener. Subclasses reuse the protected geometry
 * fields and drawTicks.
 */
package com.telnono.motoristphoenix.ui.loyalty.lion.customviews.tracker;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.widget.FrameLayout;

import com.cynovia.common.util.DimensionUtils;
import com.cynovia.sitibv.motorist.R;

import styleable.BurgerViewStyleables;

public class TrackerView extends FrameLayout {

    /**
     * Holds the running progress animation; each setProgress call cancels it first, so two
     * animators never write progress at the same time.
     */
    private ValueAnimator animator;

    private Paint progressPaint, trackPaint;
    private Paint paint2;
    protected Paint tickPaint;

    protected int radius;
    /**
     * Both stay 0 until setProgress is called, so no ticks and no progress arc are drawn before
     * then.
     */
    protected int steps = 0, value = 0;
    protected int inset, strokeWidth;
    protected RectF bounds = new RectF();

    private int progressColor, trackColor, tickColor, tickWidth;
    private int color2;

    /**
     * sweepAngle is the degrees per step and progress is the degrees of arc filled; both are set
     * by setProgress.
     */
    protected float sweepAngle, progress;

    public TrackerView(Context context) {
        super(context);
        init(context, null);
    }

    public TrackerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TrackerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Example: a measured size of 200x160 gives size 160 and radius 80. With inset 6 and stroke
     * 28, inner is 80-6-14 = 60, so bounds run from 20 to 140. The stroke is centred on that path,
     * so the ring's outer edge sits 6 px inside the view's edge.
     */
    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        radius = size / 2;
        // Halving strokeWidth is exact because init always makes it even.
        int inner = radius - inset - strokeWidth / 2;
        bounds.set((radius - inner), (radius - inner), (radius + inner), (radius + inner));
    }

    protected final void init(Context context, AttributeSet attrs) {
        setWillNotDraw(false);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, BurgerViewStyleables.TrackerView);
            // The size attributes default to 0 px when they are not set in XML.
            strokeWidth = typedArray.getDimensionPixelSize(3, 0);
            inset = typedArray.getDimensionPixelSize(4, 0);
            tickWidth = typedArray.getDimensionPixelSize(5, 0);
            progressColor = typedArray.getColor(2, getResources().getColor(R.color.red));
            tickColor = typedArray.getColor(0, getResources().getColor(R.color.yellow));
            trackColor = typedArray.getColor(6, getResources().getColor(R.color.light_grey));
            // Reads the same index as tickColor, so the background disc and the ticks share one
            // colour.
            color2 = typedArray.getColor(0, getResources().getColor(R.color.yellow));
            typedArray.recycle();
        } else {
            // Without attributes the defaults are a 14 dp stroke, a 3 dp inset and 4 dp ticks.
            strokeWidth = DimensionUtils.dpToPx(context, 14.0F);
            inset = DimensionUtils.dpToPx(context, 3.0F);
            tickWidth = DimensionUtils.dpToPx(context, 4.0F);
            progressColor = getResources().getColor(R.color.red);
            tickColor = getResources().getColor(R.color.yellow);
            color2 = getResources().getColor(R.color.yellow);
        }

        // keep the stroke width even
        strokeWidth = strokeWidth % 2 != 0 ? strokeWidth - 1 : strokeWidth;

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setColor(trackColor);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);

        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint.setColor(tickColor);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(tickWidth);

        // Fill paint for the background disc that onDraw paints under the rings.
        paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2.setColor(color2);
        paint2.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    /**
     * Example: value 3 with 8 steps gives a sweepAngle of 45 and a progress of 135 degrees. A
     * value or step count of 0 or less gives a progress of 0. Above 10 steps the ticks thin in
     * proportion: with 20 steps and a 4 px tick width, the modifier is 0.5 and the ticks are 2 px.
     */
    public final void setProgress(int value, boolean animate, int steps) {
        if (animator != null) {
            animator.cancel();
        }
        this.value = value;
        this.steps = steps;
        this.sweepAngle = 360f / steps;
        // The old angle is captured before it is overwritten, so the animation starts from where
        // the arc was.
        final float previousProgress = this.progress;
        this.progress = (steps > 0 && value > 0) ? sweepAngle * value : 0;
        final float strokeModifier = steps > 10 ? 10f / steps : 1f;
        tickPaint.setStrokeWidth((Math.round(tickWidth * strokeModifier)));
        invalidate();

        if (animate) {
            // Animates from the previous progress to the new one; the interpolators make it
            // overshoot and settle.
            animator = ValueAnimator.ofFloat(previousProgress, progress);
            animator.addUpdateListener(new ProgressUpdateListener(this));
            animator.setDuration(800);
            // For values above 1, AnticipateInterpolator with tension 4 first swings back before
            // moving forward. Values of 0 or 1 use a plain ease-in, ease-out curve.
            if (this.value > 1) {
                animator.setInterpolator(new AnticipateInterpolator(4));
            } else {
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
            }
            animator.start();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The draw order is disc, track, progress, then ticks, so the ticks cut visibly across the
        // coloured arc.
        canvas.drawCircle(radius, radius, radius, paint2);
        canvas.drawArc(bounds, -90, 360, false, trackPaint);
        if (progress > 0) {
            // A start angle of -90 is twelve o'clock, and Canvas sweeps positive angles clockwise.
            canvas.drawArc(bounds, -90, progress, false, progressPaint);
        }
        drawTicks(canvas);
    }

    // draws one line from the centre to the edge per step
    protected final void drawTicks(Canvas canvas) {
        // Tick i lies at angle i*sweepAngle, measured clockwise from the top: x = r + r·sin and y
        // = r − r·cos. With 4 steps the ticks point up, right, down and left. Lines run from the
        // centre to the full radius, and 0 or 1 step draws none.
        double radians = sweepAngle * Math.PI / 180;
        if (steps > 1) {
            for (int i = 0; i < steps; i++) {
                float endX = (float) (radius + radius * Math.sin(i * radians));
                float endY = (float) (radius - radius * Math.cos(i * radians));
                canvas.drawLine(radius, radius, endX, endY, tickPaint);
            }
        }
    }

}
