/*
 * Records where a touch starts on the input field and consumes the release when the finger moved
 * more than 10 pixels vertically, so that drag doesn't reach the field's own touch handling. All
 * other events pass through.
 */
package com.cynovia.common.ui.shellmap.bar;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

final class TouchScrollListener implements View.OnTouchListener {
    private float downY = 0.0F;

    @Override
    public final boolean onTouch(@NonNull View view, @NonNull MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.downY = event.getY();
                return false;

            case MotionEvent.ACTION_UP:
                if (Math.abs(this.downY - event.getY()) > 10.0F) {
                    return true;
                }
                break;
            default:
                return false;
        }
        return false;
    }
}
