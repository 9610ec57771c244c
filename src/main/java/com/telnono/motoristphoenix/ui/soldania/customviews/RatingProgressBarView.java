/*
 * Draws a horizontal rating bar with three parts: a rounded grey track inset 5dp from each side, a
 * rounded fill up to the progress fraction colored by a level-dependent gradient, and optional
 * vertical tick lines. Stroke widths equal the measured height, so each line fills the view
 * vertically and round caps give it pill-shaped ends. The fill gradient must be rebuilt whenever
 * width, progress or level changes. setProgress, onMeasure and onSizeChanged each call
 * updateGradient, while setLevel and setTicks only store their value for the next rebuild or draw.
 */
package com.telnono.motoristphoenix.ui.soldania.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.telnono.motoristphoenix.model.soldania.SoldaniaRatingLevel;
import com.cynovia.common.util.DimensionUtils;
import com.cynovia.sitibv.motorist.R;

public class RatingProgressBarView extends View {

    private Paint trackPaint;
    private Paint fillPaint;
    private Paint tickPaint;
    /**
     * Fraction of the track that is filled, kept in 0..1 by setProgress.
     */
    private float progress;
    private SoldaniaRatingLevel level = SoldaniaRatingLevel.Bronze;
    /**
     * Tick positions as fractions of the full view width, not of the inset track.
     */
    private float[] ticks;

    public RatingProgressBarView(Context context) {
        this(context, null);
        initPaints();
    }

    private void initPaints() {
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.FILL);
        trackPaint.setColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.lightest_grey));
        trackPaint.setStrokeJoin(Paint.Join.ROUND);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);

        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.transparent_black_20p));
        tickPaint.setStrokeWidth(DimensionUtils.dpToPx(getContext(), 1f));
    }

    public final void updateGradient() {
        int startColor, endColor;
        // The default label sits above Bronze, so any level other than Gold or Silver falls
        // through to the Bronze colors.
        switch (level) {
            default:
            case Bronze:
                startColor = 0xFFA36D44;
                endColor = 0xFFD1986C;
                break;

            case Gold:
                startColor = 0xFFC5973F;
                endColor = 0xFFEBC858;
                break;

            case Silver:
                startColor = 0xFF7B7B7B;
                endColor = 0xFFADACAC;
                break;
        }

        // The gradient runs from x=0 to the fill's end at width times progress, e.g. a 300px view
        // at progress 0.5 ends it at 150px.
        LinearGradient gradient = new LinearGradient(0, 0, getWidth() * progress, 0, startColor, endColor, Shader.TileMode.CLAMP);
        fillPaint.setShader(gradient);
    }

    public final void setProgress(float progress) {
        // Clamps the input, e.g. 1.3 becomes 1 and -0.2 becomes 0.
        if (progress < 0f) progress = 0f;
        if (progress > 1f) progress = 1f;
        this.progress = progress;
        invalidate();
        // invalidate only schedules a redraw, so the gradient rebuilt here is in place when onDraw
        // runs.
        updateGradient();
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        // The 5dp inset moves both ends of the track and fill in from the view edges. Round caps
        // still extend half the stroke width beyond each end.
        final float margin = DimensionUtils.dpToPx(getContext(), 5f);

        final float left = 0f + margin;
        final float top = 0f;
        final float right = getWidth() - margin;
        final float bottom = getHeight();
        final float centerY = getHeight() / 2f;

        canvas.drawLine(left, centerY, right, centerY, trackPaint);

        if (progress > 0f) {
            // The right edge is progress times the inset track width, measured from the left end.
            // At progress 1 it equals the track's right end.
            final float progressRight = left + progress * (right - left);
            canvas.drawLine(left, centerY, progressRight, centerY, fillPaint);
        }

        if (ticks != null) {
            for (float tick : ticks) {
                // e.g. tick 0.5 on a 300px view draws at x=150 and spans the full height.
                final float tickPosition = tick * getWidth();
                canvas.drawLine(tickPosition, top, tickPosition, bottom, tickPaint);
            }
        }

    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int height = getMeasuredHeight();
        // Stroke width equals the view height, so the horizontal lines fill the view from top to
        // bottom.
        trackPaint.setStrokeWidth(height);
        fillPaint.setStrokeWidth(height);
        updateGradient();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient end depends on getWidth, so it is recomputed for the new width.
        updateGradient();
    }

    public RatingProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public RatingProgressBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void setTicks(float... ticks) {
        // Stores the array itself and requests no redraw, so new ticks show on the next draw.
        this.ticks = ticks;
    }

    public final void setLevel(SoldaniaRatingLevel level) {
        // Only stored: the gradient keeps its old colors until setProgress, a measure or a size
        // change calls updateGradient.
        this.level = level;
    }
}
