package com.cynovia.common.util;

import android.app.Activity;

/**
 * Checks made before an activity is used from a callback.
 */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    /** @return true when there is no activity or it is finishing or destroyed. */
    public static boolean isNullOrFinishing(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
