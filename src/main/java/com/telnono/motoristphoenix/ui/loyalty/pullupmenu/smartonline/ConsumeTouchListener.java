package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline;

import android.view.MotionEvent;
import android.view.View;

/**
 * Attached to the main card. Consuming every event also stops the card from handling the touch
 * itself, so it produces no clicks of its own.
 */
final class ConsumeTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        // Intercept all touch events to these views to prevent them from being sent
        // to the background view.
        return true;
    }
}
