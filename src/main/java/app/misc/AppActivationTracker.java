package app.misc;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AppEventsLogger;
import com.cynovia.common.model.robbins.RobbinsAnonymousUser;

/**
 * Tracks app opens:
 * - tracks the specific "first open" event only once
 */
public final class AppActivationTracker {
    /**
     * Call on every app start; the first-open event is posted to the main thread only while the
     * flag is unset, and activation is logged every time.
     */
    public static void onAppStart(Context context, RobbinsAnonymousUser user) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MppAnalytics", Context.MODE_PRIVATE);
        // If the "first open" was not tracked yet, do it now.
        boolean firstOpened = sharedPreferences.getBoolean("FirstOpen", false);
        if (!firstOpened)
            new Handler(Looper.getMainLooper()).post(new FirstOpenTask(context, user));
        AppEventsLogger.activateApp(context);
    }
}
