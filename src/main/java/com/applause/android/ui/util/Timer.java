/*
 * Measures wall-clock milliseconds from start to stop, formats a labelled message with the
 * difference and resets start to zero.
 */
package com.applause.android.ui.util;

public class Timer {
    long start;

    public void start() {
        start = System.currentTimeMillis();
    }

    public void stop(String value) {
        long end = System.currentTimeMillis();
        String.format("%s timer says: %d", value, (end - start));
        start = 0;
    }

}
