package com.cynovia.common.util.tagging;

import com.cynovia.common.util.googleanalitics.AnalyticsHelper;

/**
 * Sends a named tag (a milestone such as a successful payment) to analytics.
 */
public final class TagTracker {

    private static final String TAG_CATEGORY = "Tag";

    private TagTracker() {
    }

    public static void trackTag(String tag) {
        AnalyticsHelper.trackEvent(tag, TAG_CATEGORY);
    }
}
