/*
 * Draws the parent's segment figure flipped upside down by reflecting the canvas before the
 * parent's onDraw runs.
 */
package com.telnono.motoristphoenix.ui.soldania.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * A view simulating a graphical LED digital clock number display
 */
public class MirroredLedSevenSegmentsView extends LedSevenSegmentsView {
    public MirroredLedSevenSegmentsView(Context context) {
        super(context);
    }

    public MirroredLedSevenSegmentsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MirroredLedSevenSegmentsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Translating and then scaling maps each y to height − y. For example, with height 200,
        // the top segment's edge at y 6 lands at 194.
        canvas.translate(0, getHeight());
        canvas.scale(1, -1);
        super.onDraw(canvas);
    }
}
