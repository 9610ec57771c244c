/*
 * Wraps a LinearLayout so it can paint a LoadingAnimationManager overlay in its own draw pass and
 * darken itself while a touch is held. onTouchEvent keeps the onTouch flag in step with the
 * gesture and requests a redraw, and onDraw reads that flag to add the shade.
 */
package com.cynovia.common.ui.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.cynovia.common.ui.customviews.loadingmanager.LoadingAnimationManager;

public class PhoenixLinearLayout extends LinearLayout {

    private LoadingAnimationManager loadingAnimationManager;
    /**
     * True from ACTION_DOWN until the gesture ends or the superclass declines the event; onDraw
     * shades the layout while it is set.
     */
    private boolean onTouch = false;

    public PhoenixLinearLayout(Context context) {
        super(context);
        initView(context, null, 0);
    }

    /**
     * Disables the view for a time.
     *
     * @param millis the amount of time to disable this layout.
     */
    public void disableForTime(final int millis) {
        // The re-enable is posted on this view's message queue, so overlapping calls each schedule
        // their own, and the first to run ends the disabled period.
        setEnabled(false);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setEnabled(true);
            }
        }, millis);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        loadingAnimationManager.drawLoading(canvas, getWidth(), getHeight(), 10);
        if (onTouch) {
            // Alpha 30 of 255 is black at about 12% opacity, a light press shade.
            canvas.drawARGB(30, 0, 0, 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                onTouch = true;
                break;
            }
            case MotionEvent.ACTION_HOVER_EXIT: {
                onTouch = false;
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                onTouch = false;
                break;
            }
            case MotionEvent.ACTION_UP: {
                onTouch = false;
                break;
            }
        }
        // If the superclass does not consume the event, no later events of this gesture reach the
        // view, so the flag is cleared here to keep the shade from sticking.
        boolean handled = super.onTouchEvent(event);
        if (!handled) {
            onTouch = false;
        }
        invalidate();
        return handled;
    }

    public PhoenixLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public PhoenixLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        this.loadingAnimationManager = new LoadingAnimationManager(this);
    }

    public void startLoadingAnimation() {
        loadingAnimationManager.startLoadingAnimation();
    }

    public void stopLoadingAnimation() {
        loadingAnimationManager.stopLoadingAnimation();
    }

}
