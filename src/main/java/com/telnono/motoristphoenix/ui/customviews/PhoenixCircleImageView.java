/*
 * Draws the inherited image clipped to the largest circle centred in the view, then optionally
 * strokes a ring over the circle's edge. The path and the paint are fields reused on every draw.
 * The width setter keeps the stored border width and the stroke width equal, and onDraw relies on
 * that.
 */
package com.telnono.motoristphoenix.ui.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.cynovia.common.ui.customviews.PhoenixImageView;

/**
 * A PhoenixImageView shown as a circle (profile and vehicle pictures), with an optional border
 * ring around it.
 */
public class PhoenixCircleImageView extends PhoenixImageView {

    /**
     * Rebuilt on every draw from the current size, so the circle follows any resize.
     */
    private final Path clip = new Path();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderWidth;

    public PhoenixCircleImageView(Context context) {
        super(context);
        init();
    }

    public PhoenixCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhoenixCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
    }

    /** Border width in pixels; 0 draws no border. */
    public void setBorderWidth(int width) {
        borderWidth = width;
        // This must match borderWidth, because onDraw insets the ring by half of borderWidth.
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The smaller half of the two sides, so a 200 by 100 view gets a radius of 50.
        float radius = Math.min(cx, cy);
        clip.reset();
        clip.addCircle(cx, cy, radius, Path.Direction.CW);
        // Saving and restoring keep the clip to the image alone, so the border is drawn without
        // the clip.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
        if (borderWidth > 0) {
            // A stroke is centred on its path, so the ring is drawn half a width inside the
            // circle. With radius 50 and width 4 it is drawn at 48 and covers 46 to 50.
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
        }
    }
}
