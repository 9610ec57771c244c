package com.applause.android.log;

/**
 * Where the app's log lines go when the kit records them.
 */
public interface LoggerInterface {

    boolean isLoggable(String tag, int intLevel);

    void putLog(String level, String tag, String message, Throwable throwable);

    /**
     * Used before the kit has started: logs nothing.
     */
    LoggerInterface NULL_LOGGER = new LoggerInterface() {
        @Override
        public boolean isLoggable(String tag, int intLevel) {
            return false;
        }

        @Override
        public void putLog(String level, String tag, String message, Throwable throwable) {
        }
    };
}
