package com.bosch.myspin.serversdk;

import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.bosch.myspin.serversdk.utils.Logger;

/**
 * Central class for the dispatching of click events on the MySpinKeyoardView
 */
final class KeyboardClickEventsDispatcher {

    /**
     * Synchronized posting keeps the read and update of lastEventTime atomic across caller
     * threads.
     */
    private static final Logger.LogComponent logComponent = Logger.LogComponent.Keyboard;

    // last enqueued event time
    private long lastEventTime = -1L;

    // Handler connected with the MainLooper
    private Handler handler;

    /**
     * All dispatches run on the main thread, whichever thread calls postClickEvent.
     */
    KeyboardClickEventsDispatcher() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Enqueue a key-up/-down pair on the main thread looper
     * @param target dispatching view
     * @param event click event providing the key code and the event time
     */
    final synchronized void postClickEvent(final View target, final KeyEvent event) {
        // custom click action, not a standard KeyEvent action
        if (event.getAction() == 1011) {
            Logger.logDebug(logComponent, "KeyboardClickEventsDispatcher/postClickEvent");
            long currentEventTime = event.getEventTime();
            int keyCode = event.getKeyCode();
            // Only click events whose time falls within 50 ms of the last key-up are spaced out;
            // e.g. last key-up at 1000 and a click at 1030 gives a key-down at 1050, posted 20 ms
            // later.
            int eventDelay = 0;
            // check the timing of the last button press event
            // if too early, delay the new event
            if ((currentEventTime - lastEventTime) < 50) {
                eventDelay = (int) (lastEventTime + 50 - currentEventTime);
                // Key-down is stamped 50 ms after the previous key-up, so pairs never overlap even
                // when clicks arrive in bursts.
                currentEventTime = lastEventTime + 50;
            }
            // create the same keydown/keyup event pair as reported by a hardware keyboard
            // for a press of a key
            long keyUpEventTime = currentEventTime + 200;

            KeyEvent downEvent = new KeyEvent(0, currentEventTime, KeyEvent.ACTION_DOWN, keyCode, 0);
            KeyEvent upEvent = new KeyEvent(0, keyUpEventTime, KeyEvent.ACTION_UP, keyCode, 0);

            // enqueue both keyUp and keyDown for later dispatch
            handler.postDelayed(new KeyDownRunnable(target, downEvent), eventDelay);
            // Key-up follows key-down by 200 ms on both the event timestamp and the post delay, so
            // dispatch order matches the timestamps.
            handler.postDelayed(new KeyUpRunnable(target, upEvent), eventDelay + 200);

            // save the updated timestamp of the last event
            lastEventTime = keyUpEventTime;
        }
    }
}
