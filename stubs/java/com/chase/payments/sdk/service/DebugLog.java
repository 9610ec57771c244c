package com.chase.payments.sdk.service;

/**
 * Stand-in for the Chase Pay SDK's debug log (the SDK is not served by any registry); release
 * builds log nothing.
 */
public final class DebugLog {

    private DebugLog() {
    }

    public static void log() {
    }

    public static void debug() {
    }
}
