/*
 * Receives the path of a screenshot; NULL is a shared no-op implementation for callers that need
 * no notification.
 */
package com.applause.android.logic;

public interface ScreenShotCallback {
    public final static ScreenShotCallback NULL = new ScreenShotCallback() {
        @Override
        public void screenShotTaken(String path) {
            // do nothing
        }
    };

    void screenShotTaken(String path);
}
