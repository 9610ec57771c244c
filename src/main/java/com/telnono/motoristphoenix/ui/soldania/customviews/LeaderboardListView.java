/*
 * A ListView that, while touchEnabled is false, drops move events so the list cannot be dragged,
 * and passes all other touch actions through.
 */
package com.telnono.motoristphoenix.ui.soldania.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * ListView with support for preventing touch.
 */
public class LeaderboardListView extends ListView {
    private boolean touchEnabled = true;

    public LeaderboardListView(Context context) {
        super(context);
    }

    public LeaderboardListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeaderboardListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final boolean dispatchTouchEvent(final MotionEvent ev) {
        // Only ACTION_MOVE is blocked, and only while touch is disabled. The short-circuit returns
        // false before ListView sees that event.
        return (touchEnabled || ev.getAction() != MotionEvent.ACTION_MOVE)
                && super.dispatchTouchEvent(ev);
    }
}
