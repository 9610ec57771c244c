package com.cynovia.common.util;

import android.app.Activity;

/**
 * Names screens in analytics events.
 */
public final class AnalyticsUtils {

    private AnalyticsUtils() {
    }

    /** @return the screen's analytics tag: its class name without the "Activity" ending. */
    public static String getAnalyticsTag(Activity activity) {
        if (activity == null) {
            return "";
        }
        String name = activity.getClass().getSimpleName();
        return name.endsWith("Activity") ? name.substring(0, name.length() - "Activity".length()) : name;
    }
}
