package com.applause.android.util;

import java.util.concurrent.CountDownLatch;

/**
 * Common utility methods.
 */
public final class Common {

    /**
     * Prevent instantiation.
     */
    private Common() { }

    /**
     * Repeatably try to acquire a {@link CountDownLatch}'s count to zero.
     *
     * @param latch
     *            {@code not-null}, the latch in question.
     */
    public static void waitOnLatch(CountDownLatch latch) {
        if (latch == null) {
            throw new IllegalArgumentException("Countdown latch must not be null");
        }
        // Interrupts are swallowed and the wait starts again, so this returns only once the count
        // reaches zero. The thread's interrupt status is not restored.
        for (;;) {
            try {
                latch.await();
                return;
            } catch (InterruptedException ignored) { }
        }
    }

    /**
     * Returns the current timestamp since epoch in seconds.
     * @return Current timestamp since epoch in seconds.
     */
    public static long getCurrentTimestamp() {
        // Truncates toward zero, e.g. 1,999 ms after the epoch gives 1.
        return (long) (java.lang.System.currentTimeMillis() / 1000.0);
    }
}
