package com.cynovia.common.ui.common;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Helper class to allow handling swipes over views
 */
public class OnSwipeListener implements View.OnTouchListener
{

    private GestureDetector detector;

    /**
     * Creates a new gesture listener
     *
     * @param context - the context
     */
    public OnSwipeListener(Context context)
    {
        detector = new GestureDetector(context, new SwipeGestureListener());
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        // Returns whether the detector consumed the event; false lets the view handle touches
        // normally.
        return detector.onTouchEvent(event);
    }

    /**
     * Called on a swipe to the left. {@code true} if this listener handled the swipe. {@code false} otherwise
     *
     * @return {@code boolean}
     */
    public boolean canHandleSwipe()
    {
        // Subclasses override this to act on a left swipe; the returned value is what onTouch
        // reports.
        return false;
    }

    private final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener
    {
        @Override
        public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
        {
            boolean result = false;
            float diffY = e2.getY() - e1.getY();
            float diffX = e2.getX() - e1.getX();
            // The larger axis decides the direction, so a diagonal fling counts only once, as
            // horizontal or vertical.
            if (Math.abs(diffX) > Math.abs(diffY))
            {
                final int threshold = 100;
                final int velocityThreshold = 100;
                // A left swipe needs more than 100 px of travel and 100 px/s of speed; e.g. 120 px
                // at 90 px/s is ignored.
                if (Math.abs(diffX) > threshold && Math.abs(velocityX) > velocityThreshold)
                {
                    // Only swipes to the left are handled
                    if (diffX <= 0) result = canHandleSwipe();
                }
            }
            else
            {
                final int threshold = 100;
                final int velocityThreshold = 100;
                if (Math.abs(diffY) > threshold && Math.abs(velocityY) > velocityThreshold)
                {
                    // Vertical swipes are not handled
                }
            }
            return result;
        }
    }
}
