package com.bosch.myspin.serversdk;

import android.view.KeyEvent;
import android.view.View;

/**
 * Helper class to dispatch KeyUp events
 */
final class KeyUpRunnable implements Runnable {

    // Overall dispatching view
    private View view;
    // Key Event that should be dispatched
    private KeyEvent event;

    KeyUpRunnable(View view, KeyEvent event) {
        this.view = view;
        this.event = event;
    }
    @Override
    public final void run() {
        // Posted 200 ms after its key-down, so the view sees down before up for the same key code.
        view.dispatchKeyEvent(event);
    }
}
