/*
 * Draws a circular progress ring: a full faint circle underneath and a progress arc that starts at
 * the top and runs clockwise. The constructors build both stroke paints with a 6 dp default width
 * and take the progress color from the view's styleable attribute. setProgress, setProgressColor
 * and setStrokeWidth change that state and invalidate, so onDraw repaints with the new values.
 */
package com.telnono.motoristphoenix.ui.soldania.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cynovia.common.util.DimensionUtils;
import com.cynovia.sitibv.motorist.R;

import styleable.BurgerViewStyleables;

public class ChallengeCheckpointsCircleView extends View {

    private Paint backgroundPaint, progressPaint;
    private RectF arcBounds;
    /**
     * Arc length in degrees, from 0 up to 360, derived in setProgress.
     */
    private float sweepAngle;
    /**
     * Stroke width in pixels, shared by both paints and used in onDraw to inset the drawing.
     */
    private int strokeWidth;

    private void initPaints(Context context, AttributeSet attrs) {
        strokeWidth = DimensionUtils.dpToPx(getContext(), 6.0f);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(ContextCompat.getColor(context, R.color.transparent_black_10p));
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);

        // Without attributes the progress paint keeps the Paint's default color until
        // setProgressColor is called.
        if (attrs != null) {
            TypedArray color = context.obtainStyledAttributes(attrs, BurgerViewStyleables.ChallengeCheckpointsCircleView);
            // Index 0 is the styleable's first attribute; when it is absent the progress color
            // falls back to the same translucent color as the background.
            progressPaint.setColor(color.getColor(0, ContextCompat.getColor(context, R.color.transparent_black_10p)));
            color.recycle();
        }

        arcBounds = new RectF();
    }

    public ChallengeCheckpointsCircleView(Context context) {
        super(context);
        initPaints(context, null);
    }

    public ChallengeCheckpointsCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context, attrs);
    }

    public ChallengeCheckpointsCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context, attrs);
    }

    /**
     * Takes a color resource id, not a color value, and resolves it through the context.
     */
    public final void setProgressColor(int colorRes) {
        progressPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    public final void setStrokeWidth(int resId) {
        // The value is applied directly as a pixel width, so callers pass a size already resolved
        // from a dimension resource.
        strokeWidth = resId;
        backgroundPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    public final void setProgress(float normalizedValue) {
        // Values above 1 are capped at a full ring: 0.4 gives 144 degrees, 1.5 gives 360.
        sweepAngle = Math.min(normalizedValue * 360, 360);
        invalidate();
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // A stroke is centered on its path, so insetting by half the width keeps the outer half of
        // the ring from being clipped at the view's edges.
        float widthBackgroundPadding = strokeWidth / 2.0f;
        float widthProgressBarPadding = strokeWidth / 2.0f;

        int cx = width / 2, cy = height / 2;
        // The smaller half-size keeps the circle round in a non-square view. Example: 100 by 100
        // with a 6 px stroke gives radius 47 around (50, 50), and arc bounds from 3 to 97, which
        // trace the same circle.
        int radius = Math.min(cx, cy);
        canvas.drawCircle(cx, cy, radius - widthBackgroundPadding, backgroundPaint);
        arcBounds.set(0 + widthProgressBarPadding, 0 + widthProgressBarPadding, width - widthProgressBarPadding, height - widthProgressBarPadding);
        // Canvas angles grow clockwise from three o'clock, so 270 puts the arc's start at twelve
        // o'clock.
        canvas.drawArc(arcBounds, 270, sweepAngle, false, progressPaint);
    }
}
