// Stand-in for Google Analytics for Android's logger: the level at which hits are logged to logcat
// (0 verbose, 1 info, 2 warning, 3 error).
package com.google.android.gms.analytics;

public final class Logger {

    private volatile int logLevel = 2;

    public void setLogLevel(int level) {
        this.logLevel = level;
    }

    public int getLogLevel() {
        return logLevel;
    }
}
