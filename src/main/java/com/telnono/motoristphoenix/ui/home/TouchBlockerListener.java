/*
 * Consumes every touch event on the view it is attached to, by returning true from onTouch.
 */
package com.telnono.motoristphoenix.ui.home;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

final class TouchBlockerListener implements View.OnTouchListener
{
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event)
    {
        return true;
    }
}
