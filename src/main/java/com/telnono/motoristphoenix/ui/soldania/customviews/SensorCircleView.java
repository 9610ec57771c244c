/*
 * Fills the view with grey and draws a red circle at the center of a padded square. onMeasure
 * forces the view square at the smaller measured side, then works out the center and radius that
 * onDraw uses.
 */
package com.telnono.motoristphoenix.ui.soldania.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SensorCircleView extends View {

    private final RectF bounds = new RectF();
    private Paint fillPaint;
    private float centerX;
    private float centerY;
    private float radius;

    public SensorCircleView(Context context) {
        this(context, null);
        initPaint();
    }

    private void initPaint() {
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xFFFF0000);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        // The grey fill covers the whole canvas on every draw before the circle goes on top.
        canvas.drawColor(0xFFa0a0a0);
        canvas.drawCircle(centerX, centerY, radius, fillPaint);
    }

    public SensorCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public SensorCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int h = getMeasuredHeight();
        final int w = getMeasuredWidth();
        final int size = Math.min(w, h);

        // force size (cap if neccessary)
        setMeasuredDimension(size, size);

        // Padding is ten percent of the side, e.g. size 200 gives bounds 20..180, center 100 and
        // radius 160 / 5 = 32.
        int padding = size / 10;
        bounds.set(padding, padding, size - padding, size - padding);

        centerX = bounds.centerX();
        centerY = bounds.centerY();
        radius = bounds.height() / 5f;
    }
}
