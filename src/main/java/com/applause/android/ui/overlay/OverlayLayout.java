package com.applause.android.ui.overlay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Holds the drawing surface over a screenshot: which tool draws (pen or the pixel spray that hides
 * private data) and the gestures over the whole overlay.
 */
public class OverlayLayout extends FrameLayout {

    public enum DrawingTool {
        PEN,
        PIXELATE
    }

    public DrawingTool currentTool = DrawingTool.PEN;

    public GestureDetector gestureDetector;

    public OverlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap switches between the two tools.
                currentTool = currentTool == DrawingTool.PEN ? DrawingTool.PIXELATE : DrawingTool.PEN;
                return true;
            }
        });
    }
}
