package logging;

import android.util.Log;

/**
 * Logs exceptions that the app handles, tagged with where they happened.
 */
public final class ErrorLogger {

    private ErrorLogger() {
    }

    public static void logException(Throwable throwable, String tag) {
        Log.e(tag != null ? tag : "ErrorLogger", String.valueOf(throwable.getMessage()), throwable);
    }
}
