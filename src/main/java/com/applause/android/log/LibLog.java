package com.applause.android.log;

import com.applause.android.config.Defaults;

/**
 * Class for logging data. Only reads the client logging setting; no output is produced.
 *
 */
public final class LibLog {

    /**
     * Default library tag; the methods below take their own tag argument instead.
     */
    public static final String TAG = "APPLAUSE";

    /**
     * CTor
     */
    private LibLog() {
    }

    /**
     * Logs a message with a throwable (INFO level)
     * @param tag - log tag to use
     * @param msg - message to print
     * @param t - throwable to log
     */
    public static void i(String tag, String msg, Throwable t) {
        // Every level only reads the CLIENT_LOGGING setting and discards it; no output is
        // produced, so tag, msg and t are ignored and callers still pay for building the message
        // string.
        Defaults.CLIENT_LOGGING.getValue().booleanValue();
    }

    /**
     * Logs a message with a throwable (DEBUG level)
     * @param tag - log tag to use
     * @param msg - message to print
     * @param t - throwable to log
     */
    public static void d(String tag, String msg, Throwable t) {
        Defaults.CLIENT_LOGGING.getValue().booleanValue();
    }

    /**
     * Logs a message with a throwable (ERROR level)
     * @param tag - log tag to use
     * @param msg - message to print
     * @param t - throwable to log
     */
    public static void e(String tag, String msg, Throwable t) {
        Defaults.CLIENT_LOGGING.getValue().booleanValue();
    }

    /**
     * Logs a message with a throwable (VERBOSE level)
     * @param tag - log tag to use
     * @param msg - message to print
     * @param t - throwable to log
     */
    public static void v(String tag, String msg, Throwable t) {
        Defaults.CLIENT_LOGGING.getValue().booleanValue();
    }

    /**
     * Logs a message with a throwable (WARNING level)
     * @param tag - log tag to use
     * @param msg - message to print
     * @param t - throwable to log
     */
    public static void w(String tag, String msg, Throwable t) {
        Defaults.CLIENT_LOGGING.getValue().booleanValue();
    }

    /**
     * Logs an information message with custom tag
     * (for INFO level of detalization)
     * @param tag - log tag to use
     * @param msg - message to print
     */
    public static void i(String tag, String msg) {
        Defaults.CLIENT_LOGGING.getValue().booleanValue();
    }

    /**
     * Logs a debug message with custom tag
     * (for DEBUG level of detalization)
     * @param tag - log tag to use
     * @param msg - message to print
     */
    public static void d(String tag, String msg) {
        Defaults.CLIENT_LOGGING.getValue().booleanValue();
    }

    /**
     * Logs an error message with custom tag
     * (for ERROR level of detalization)
     * @param tag - log tag to use
     * @param msg - message to print
     */
    public static void e(String tag, String msg) {
        Defaults.CLIENT_LOGGING.getValue().booleanValue();
    }

    /**
     * Logs a message with custom tag
     * (for VERBOSE level of detalization)
     * @param tag - log tag to use
     * @param msg - message to print
     */
    public static void v(String tag, String msg) {
        Defaults.CLIENT_LOGGING.getValue().booleanValue();
    }

    /**
     * Logs a warning message with custom tag
     * (for WARNING level of detalization)
     * @param tag - log tag to use
     * @param msg - warning message
     */
    public static void w(String tag, String msg) {
        Defaults.CLIENT_LOGGING.getValue().booleanValue();
    }

}
