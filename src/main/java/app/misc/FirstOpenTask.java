package app.misc;

import android.content.Context;
import android.content.SharedPreferences;

import app.tracking.MedialyticsTag;

import com.cynovia.common.model.robbins.RobbinsAnonymousUser;

/**
 * Tracks first app open. The task is executed when the app starts,
 * afterwards a flag in shared preferences makes sure it is never executed again.
 */
final class FirstOpenTask implements Runnable {
    /**
     * Runs once on the main thread, posted by AppActivationTracker when the "FirstOpen" flag is
     * unset.
     */
    final Context context;
    final RobbinsAnonymousUser user;

    @Override
    public final void run() {
        MedialyticsTag.loadTrackingTag(context, user);
        SharedPreferences sharedPreferences = context.getSharedPreferences("MppAnalytics", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Written after the tracking call so a failure there leaves the flag unset and tracking is
        // retried on a later start.
        editor.putBoolean("FirstOpen", true);
        // apply() writes asynchronously, so the flag may not be persisted if the process dies
        // right after.
        editor.apply();
    }

    FirstOpenTask(Context context, RobbinsAnonymousUser user) {
        this.context = context;
        this.user = user;
    }
}
