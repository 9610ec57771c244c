// Stand-in for the Urban Airship SDK's logger: writes to logcat under "Airship" while logging is on.
package com.urbanairship;

import android.util.Log;

public final class Logger {

    private static volatile boolean loggingEnabled = true;

    private Logger() {
    }

    public static void setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
    }

    static void debug(String message) {
        if (loggingEnabled) {
            Log.d("Airship", message);
        }
    }

    static void error(String message, Throwable t) {
        if (loggingEnabled) {
            Log.e("Airship", message, t);
        }
    }
}
