/*
 * A View that prepares two paints in its constructor and declares draw final so subclasses cannot
 * override it. The paints are a thin stroke border and a centered monospace text paint of size 24.
 */
package com.cynovia.common.util.screenshot;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

public class OpenGLViewWrapper extends View {

    private Paint borderPaint = new Paint();
    private Paint textPaint;

    public OpenGLViewWrapper(Context context) {
        super(context);

        // Alpha 128 of 255 makes the black one-pixel border about half transparent.
        borderPaint.setARGB(128,0,0,0);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1);

        textPaint = new Paint();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setLinearText(true);
        textPaint.setARGB(128,64,64,64);
        textPaint.setTypeface(Typeface.MONOSPACE);
        textPaint.setTextSize(24);
    }

    @Override
    public final void draw(Canvas canvas) {
        // Always fails with a NullPointerException
        throw null;
    }
}
