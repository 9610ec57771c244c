package com.telnono.motoristphoenix.ui.mobilepayment;

import android.app.Activity;

/**
 * Shared handling of the results the payment screens get back. Result code 12 means the payments
 * flow was closed (the user signed out or the account was locked in a screen further up): each
 * payment screen that started one with request code 201 passes it on to its own caller and
 * finishes, until the screen that opened payments is reached.
 */
public final class MpActivityResultHandler {

    /** Request code the payment screens use for the screens they open. */
    public static final int REQUEST_CODE_PAYMENTS = 201;
    /** Result code telling that the payments flow was closed. */
    public static final int RESULT_PAYMENTS_CLOSED = 12;

    private MpActivityResultHandler() {
    }

    public static void handleResult(Activity activity, int requestCode, int resultCode) {
        if (requestCode == REQUEST_CODE_PAYMENTS && resultCode == RESULT_PAYMENTS_CLOSED) {
            activity.setResult(RESULT_PAYMENTS_CLOSED);
            activity.finish();
        }
    }
}
