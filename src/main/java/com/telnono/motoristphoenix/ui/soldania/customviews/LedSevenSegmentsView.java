/*
 * Draws six white trapezoid segments of a seven-segment display on a black background: top,
 * bottom, and an upper and lower segment on each side, with no middle bar. onMeasure derives the
 * segment length and thickness from the smaller side and insets the drawing bounds. onDraw builds
 * one closed Path per segment from those values. Every segment is drawn on every frame, so the
 * view shows a fixed shape rather than a selectable digit.
 */
package com.telnono.motoristphoenix.ui.soldania.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view simulating a graphical LED digital clock number display
 */
public class LedSevenSegmentsView extends View {
    private final RectF bounds = new RectF();
    private Paint paint;
    /**
     * Defaults that apply until the first measure replaces them.
     */
    private int segmentLength = 10;
    private int segmentThickness = 5;

    public LedSevenSegmentsView(Context context) {
        this(context, null);
        initPaint();
    }

    public LedSevenSegmentsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public LedSevenSegmentsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        int size = Math.min(width, height);
        // For example, a 120x200 view gives size 120, inset 6, segmentLength 20 and thickness 4. A
        // 60 px view would give thickness 2, which is raised to 3. The bounds use the full width
        // and height, not a square.
        int inset = size / 20;

        segmentLength = size / 6;
        segmentThickness = size / 25;
        if (segmentThickness < 3) {
            segmentThickness = 3;
        }

        bounds.set(inset, inset, width - inset, height - inset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Fills the whole canvas black, including the inset margin.
        canvas.drawColor(Color.BLACK);

        // The top segment spans the top edge and tapers by segmentLength at each end down to depth
        // segmentLength. Its ends are pulled in by the thickness so they do not meet the side
        // segments. In the 120x200 example it spans x 10..110 and y 6..26.
        float topX1 = bounds.left + segmentThickness;
        float topX2 = bounds.right - segmentThickness;
        float topY1 = bounds.top;
        float topY3 = bounds.top + segmentLength;
        {
            Path p = new Path();
            p.moveTo(topX1, topY1);
            p.lineTo(topX2, topY1);
            p.lineTo(topX2 - segmentLength, topY3);
            p.lineTo(topX1 + segmentLength, topY3);
            p.close();
            canvas.drawPath(p, paint);
        }

        // The bottom segment mirrors the top one, with its wide side on the bottom edge.
        float bottomX1 = bounds.left + segmentThickness;
        float bottomX2 = bounds.right - segmentThickness;
        float bottomY2 = bounds.bottom - segmentLength;
        float bottomY3 = bounds.bottom;
        {
            Path p = new Path();
            p.moveTo(bottomX1 + segmentLength, bottomY2);
            p.lineTo(bottomX2 - segmentLength, bottomY2);
            p.lineTo(bottomX2, bottomY3);
            p.lineTo(bottomX1, bottomY3);
            p.close();
            canvas.drawPath(p, paint);
        }

        // The upper-left segment runs from the thickness below the top to the thickness above the
        // vertical middle. Its inner edge is shorter by segmentLength at each end. The middle is
        // computed as top/2 + bottom/2, which is 100 in the 120x200 example.
        float leftX1 = bounds.left;
        float leftX2 = bounds.left + segmentLength;
        float leftY1 = bounds.top + segmentThickness;
        float leftY2 = bounds.top + segmentThickness + segmentLength;
        float leftY3 = bounds.top / 2 + bounds.bottom / 2 - segmentThickness;
        {
            Path p = new Path();
            p.moveTo(leftX1, leftY1);
            p.lineTo(leftX2, leftY2);
            p.lineTo(leftX2, leftY3 - segmentLength);
            p.lineTo(leftX1, leftY3);
            p.close();
            canvas.drawPath(p, paint);
        }

        // The lower-left segment runs from the thickness below the middle to the thickness above
        // the bottom, with the same taper as the upper one.
        float leftMiddleX1 = bounds.left;
        float leftMiddleX2 = bounds.left + segmentLength;
        float leftMiddleY1 = bounds.bottom / 2 + bounds.top / 2 + segmentThickness;
        float leftMiddleY2 = bounds.bottom - segmentThickness;
        float leftMiddleY3 = bounds.bottom / 2 + bounds.top / 2 + segmentLength + segmentThickness;
        {
            Path p = new Path();
            p.moveTo(leftMiddleX1, leftMiddleY1);
            p.lineTo(leftMiddleX2, leftMiddleY3);
            p.lineTo(leftMiddleX2, leftMiddleY2 - segmentLength);
            p.lineTo(leftMiddleX1, leftMiddleY2);
            p.close();
            canvas.drawPath(p, paint);
        }
        // top right segment
        {
            // The upper-right segment mirrors the upper-left one across the vertical axis, with
            // its wide edge on bounds.right.
            float rightTopX1 = bounds.right;
            float rightTopX2 = bounds.right - segmentLength;
            float rightTopY1 = bounds.top + segmentThickness;
            float rightTopY2 = bounds.top + segmentThickness + segmentLength;
            float rightTopY3 = bounds.top / 2 + bounds.bottom / 2 - segmentThickness;
            Path p = new Path();
            p.moveTo(rightTopX1, rightTopY1);
            p.lineTo(rightTopX1, rightTopY3);
            p.lineTo(rightTopX2, rightTopY3 - segmentLength);
            p.lineTo(rightTopX2, rightTopY2);
            p.close();
            canvas.drawPath(p, paint);
        }

        // bottom right segment
        {
            // The lower-right segment mirrors the lower-left one, spanning from just below the
            // middle to just above the bottom.
            float rightBottomX1 = bounds.right;
            float rightBottomX2 = bounds.right - segmentLength;
            float rightBottomY1 = bounds.bottom / 2 + bounds.top / 2 + segmentThickness;
            float rightBottomY2 = bounds.bottom - segmentThickness;
            float rightBottomY3 = bounds.bottom / 2 + bounds.top / 2 + segmentLength + segmentThickness;
            Path p = new Path();
            p.moveTo(rightBottomX1, rightBottomY1);
            p.lineTo(rightBottomX1, rightBottomY2);
            p.lineTo(rightBottomX2, rightBottomY2 - segmentLength);
            p.lineTo(rightBottomX2, rightBottomY3);
            p.close();
            canvas.drawPath(p, paint);
        }
    }
}
