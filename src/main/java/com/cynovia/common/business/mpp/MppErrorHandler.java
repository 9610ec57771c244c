package com.cynovia.common.business.mpp;

import android.util.Log;

/**
 * The shared handler of wallet errors that need no screen of their own (such as a cancelled
 * fingerprint prompt): they are written to the log and counted.
 */
public final class MppErrorHandler {

    private static final String TAG = "MppErrorHandler";
    private static int handledErrors;

    private MppErrorHandler() {
    }

    public static synchronized void handleError() {
        handledErrors++;
        Log.w(TAG, "wallet error handled without a screen (" + handledErrors + " so far)");
    }
}
