package diagnostics;

import android.util.Log;

/**
 * Logs an exception together with the stack of the place that set the failing work up (an
 * asynchronous task's creator), which the exception's own stack no longer shows.
 */
public final class ErrorTracer {

    private static final String TAG = "ErrorTracer";

    private ErrorTracer() {
    }

    public static void trace(Throwable error, Throwable origin) {
        Log.e(TAG, "Failed: " + error, error);
        if (origin != null) {
            Log.e(TAG, "Started at:", origin);
        }
    }
}
