package com.telnono.motoristphoenix.ui.mobilepayment.authentication.adapters;

import android.content.Context;

/**
 * The PIN and code keypad of the payment screens: it knows its keys (the QR key only when asked
 * for) and tells its listener which key was pressed.
 */
public class KeyboardInputListener {

    /**
     * Told of every key the user presses.
     */
    public interface OnKeyPressedListener {
        void onKeyPressed(KeyboardEnum key);
    }

    private final Context context;
    private final boolean withQrKey;
    private OnKeyPressedListener listener;

    public KeyboardInputListener(Context context) {
        this(context, false);
    }

    public KeyboardInputListener(Context context, boolean withQrKey) {
        this.context = context;
        this.withQrKey = withQrKey;
    }

    /**
     * Sets the listener of the key presses; null stops them being reported.
     */
    public void setOnKeyPressedListener(OnKeyPressedListener listener) {
        this.listener = listener;
    }

    /**
     * Reports one key press to the listener; the QR key counts only on a keypad that has it.
     */
    public void pressKey(KeyboardEnum key) {
        if (listener == null || (key == KeyboardEnum.KEY_QR && !withQrKey)) {
            return;
        }
        listener.onKeyPressed(key);
    }
}
