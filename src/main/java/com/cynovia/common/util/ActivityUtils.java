package com.cynovia.common.util;

import android.app.Activity;

/**
 * Whether an activity can still show something (not null, not finishing, not destroyed).
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static boolean isInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isUnavailable(Activity activity) {
        return isInvalid(activity);
    }
}
