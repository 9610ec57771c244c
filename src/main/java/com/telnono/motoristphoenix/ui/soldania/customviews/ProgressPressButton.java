/*
 * A RelativeLayout that strokes a red 12dp line starting at its top-left corner and running
 * clockwise along its edges, for a length of progress times the perimeter. onDraw draws the line
 * and, while animating, lowers progress by progressStep and invalidates itself so the next frame
 * draws a shorter line, stopping at zero. onMeasure resets progress to zero and animating to
 * false, so each measure pass clears the line.
 */
package com.telnono.motoristphoenix.ui.soldania.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.cynovia.common.util.DimensionUtils;
import com.cynovia.sitibv.motorist.R;

/**
 * Layout that draws its progress as a line running clockwise along its border. While animating,
 * the progress shrinks back to zero.
 */
public class ProgressPressButton extends RelativeLayout {
    private Paint paint;
    private int strokeWidth = 24;
    private float progress = 0;
    private boolean animating;
    /**
     * Applied once per drawn frame, so a full progress of 1 drains in 50 frames. The actual time
     * depends on the frame rate.
     */
    private float progressStep = 0.02f; // per frame

    public ProgressPressButton(Context context) {
        this(context, null);
        initView(context);
    }

    public ProgressPressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ProgressPressButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        strokeWidth = DimensionUtils.dpToPx(context, 12);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.red));
        paint.setStrokeWidth(strokeWidth);
        // ViewGroups skip onDraw by default, so without this call the line would never be drawn.
        setWillNotDraw(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Every measure pass clears any progress and stops a running animation.
        progress = 0;
        animating = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // draw this like a progressive ring
        float perimeter = 2 * (getWidth() + getHeight());

        float thisProgress = perimeter * progress;
        if (progress > 0) {
            // A Path with no moveTo starts at (0,0), so the line always begins at the top-left
            // corner.
            Path p = new Path();
            if (thisProgress >= getWidth()) {
                p.lineTo(getWidth(), 0);
            } else {
                p.lineTo(thisProgress, 0);
            }

            // Each edge subtracts its length from what is left. A leftover of zero or less adds no
            // vertex for that edge.
            thisProgress -= getWidth();
            if (thisProgress >= getHeight()) {
                p.lineTo(getWidth(), getHeight());
            } else if (thisProgress > 0) {
                p.lineTo(getWidth(), thisProgress);
            }

            thisProgress -= getHeight();
            if (thisProgress >= getWidth()) {
                p.lineTo(0, getHeight());
            } else if (thisProgress > 0) {
                p.lineTo(getWidth() - thisProgress, getHeight());
            }

            thisProgress -= getWidth();
            if (thisProgress >= getHeight()) {
                p.lineTo(0, 0);
            } else if (thisProgress > 0) {
                p.lineTo(0, getHeight() - thisProgress);
            }
            canvas.drawPath(p, paint);
        }

        // After progress is clamped to 0 there is one more invalidate. That draw sees progress 0,
        // draws nothing, and the frame loop ends.
        if (animating) {
            progress -= progressStep;
            if (progress < 0) {
                progress = 0;
                animating = false;
            }

            // next frame!
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public interface CompletionListener {
        void onProgressPressCompleted(View v);
    }
}
