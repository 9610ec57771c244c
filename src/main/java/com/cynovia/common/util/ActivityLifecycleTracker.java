/*
 * Counts, across all activities, how many are currently started, so it can detect when the app
 * goes to the background. Each start increments a static counter and each stop decrements it. When
 * a stop brings the count to zero and the stopped activity is a BaseActivity, that activity is
 * flagged to send a foreground event on restart and a background screen event is sent. Creation
 * and resume pass the activity's intent to IntentUtils.describeIntent.
 */
package com.cynovia.common.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.util.googleanalitics.GAScreen;

public final class ActivityLifecycleTracker
implements Application.ActivityLifecycleCallbacks {
    /**
     * Static, so every registered tracker instance shares it; correct counts need each start to be
     * paired with a stop.
     */
    private static int startedCount;

    public final void onActivityStarted(Activity activity) {
        activity.getClass();
        ++startedCount;
    }

    public final void onActivityStopped(Activity activity) {
        activity.getClass();
        --startedCount;
        // Moving from A to B gives A started (1), B started (2), A stopped (1), so no background
        // event fires; leaving B then brings the count to 0.
        if (startedCount != 0) return;
        if (!(activity instanceof com.cynovia.common.ui.BaseActivity)) return;
        ((BaseActivity)activity).sendForegroundOnRestart = true;
        GAScreen.Background.send();
    }

    public final void onActivityCreated(Activity activity, Bundle bundle) {
        activity.getClass();
        IntentUtils.describeIntent(activity.getIntent());
    }

    public final void onActivityDestroyed(Activity activity) {
        activity.getClass();
    }

    public final void onActivityPaused(Activity activity) {
        activity.getClass();
    }

    public final void onActivityResumed(Activity activity) {
        activity.getClass();
        IntentUtils.describeIntent(activity.getIntent());
    }

    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        activity.getClass();
    }
}
