package com.telnono.motoristphoenix.utils;

import android.os.SystemClock;

/**
 * Clock of the current fuelling session's timeout: it restarts when a new fill-up starts (the
 * safety message) and after a fuelling timed out, so time spent in an earlier session is not
 * counted against the next one.
 */
public final class FuellingTimeoutHandler {

    private static long startedAt = SystemClock.elapsedRealtime();

    private FuellingTimeoutHandler() {
    }

    /** Restarts the timeout clock. */
    public static void reset() {
        startedAt = SystemClock.elapsedRealtime();
    }
}
