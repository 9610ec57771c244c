package com.telnono.motoristphoenix.ui.connectedcar;

import android.app.Activity;
import android.content.Intent;

/**
 * Verifies a pin before the receipt is shown.
 */
public class ConnectedCarMpVerifyPinReceiptActivity extends ConnectedCarMpVerifyPinActivity {

    public static void start(Activity activity) {
        // The connected-car flow opens this screen by its parent's name; it is the receipt's PIN.
        startForReceipt(activity);
    }

    /**
     * Start activity to verify pin.
     *
     * @param activity The parentactivity
     */
    public static void startForReceipt(Activity activity) {
        // No extras are passed, because the receipt screen takes its transaction from the payment
        // session.
        Intent intent = new Intent(activity, ConnectedCarMpVerifyPinReceiptActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public final void onPinVerified(String pin) {
        // The receipt opens only after the pin has been verified, and this screen finishes so back
        // skips the pin prompt.
        ConnectedCarReceiptActivity.start(ConnectedCarMpVerifyPinReceiptActivity.this);
        finish();
    }
}
