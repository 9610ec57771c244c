/*
 * Custom view that draws a ring: a translucent full-circle track under a foreground arc that
 * starts at the top. Both paints are built once in the constructors. onSizeChanged then rescales
 * their stroke widths and computes the drawing bounds from the view height. onDraw paints the ring
 * either before or after the default View drawing.
 */
package com.telnono.motoristphoenix.ui.cylero.view.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cynovia.sitibv.motorist.R;

public class PieView extends View {

    /**
     * Its initial width of 11 holds only until onSizeChanged replaces it with a height-based
     * value.
     */
    private Paint strokePaint;
    private Paint backgroundPaint;

    private int strokeWidth = 11;
    /**
     * Created in onSizeChanged, so drawProgress relies on the view having been given a size before
     * it draws.
     */
    private RectF bounds;
    private int color = Color.WHITE;
    /**
     * When true, the ring is painted over the default View drawing; when false, beneath it.
     */
    private boolean drawsBaseFirst = true;

    private boolean showTrack = true;

    public PieView(Context context) {
        super(context);
        initPaints();
    }

    private void drawProgress(Canvas c) {
        if (showTrack) {
            // On the canvas 270 degrees is twelve o'clock and angles run clockwise, so the track
            // starts at the top and a 360-degree sweep closes the circle.
            c.drawArc(bounds, 270f, 360f, false, backgroundPaint);
        }
        // The sweep is 0 * 3.6 degrees; at 3.6 degrees per unit, a value of 100 would close the
        // full circle.
        c.drawArc(bounds, 270f, 0 * 3.6f, false, strokePaint);
    }

    private void initPaints() {
        strokePaint = new Paint();
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeCap(Paint.Cap.SQUARE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(color);

        backgroundPaint = new Paint();
        backgroundPaint.setAlpha(75);
        backgroundPaint.setStrokeWidth(strokeWidth + 2);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeCap(Paint.Cap.SQUARE);
        // setColor sets all four channels, so the track's final alpha comes from this color
        // resource rather than from the earlier setAlpha call.
        backgroundPaint.setColor(ContextCompat.getColor(getContext(), R.color.white_translucid_50p));
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        if (drawsBaseFirst) {
            super.onDraw(canvas);
            drawProgress(canvas);
        } else {
            drawProgress(canvas);
            super.onDraw(canvas);
        }
    }

    @Override
    protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Everything scales with height, even the horizontal padding. A view 280 px tall gets
        // padding 10, a 19.6 stroke and a track stroke of about 28.9 (19.6 + 280/30), with bounds
        // inset 10 px from every edge.
        float padding = (float) getHeight() / 28;
        strokePaint.setStrokeWidth(getHeight() * 0.07f);
        backgroundPaint.setStrokeWidth(strokePaint.getStrokeWidth() + (getHeight() / 30f));
        bounds = new RectF(
                padding,
                padding,
                getWidth() - padding,
                getHeight() - padding
        );
    }



    public PieView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }
}
