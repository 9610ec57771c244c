package com.cynovia.common.service.robbins.error;

import android.util.Log;

import error.ServiceError;

/**
 * Writes a failed Robbins call to the log (status code and message) before its listener handles
 * the failure.
 */
public final class RobbinsErrorLog {

    private static final String TAG = "Robbins";

    private RobbinsErrorLog() {
    }

    public static void report(ServiceError serviceError) {
        if (serviceError == null) {
            return;
        }
        Log.w(TAG, "Robbins call failed: status " + serviceError.getStatusCode() + ", " + serviceError.getMessage());
    }
}
