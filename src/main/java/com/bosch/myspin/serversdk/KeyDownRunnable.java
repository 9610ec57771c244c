package com.bosch.myspin.serversdk;

import android.view.KeyEvent;
import android.view.View;

/**
 * Helper class to dispatch KeyDown events
 */
final class KeyDownRunnable implements Runnable {

    // Overall dispatching view
    private View view;
    // Key Event that should be dispatched
    private KeyEvent event;

    KeyDownRunnable(View view, KeyEvent event) {
        this.view = view;
        this.event = event;
    }
    @Override
    public final void run() {
        // Runs on the main looper; the view must still accept key events when the delayed post
        // fires.
        view.dispatchKeyEvent(event);
    }
}
