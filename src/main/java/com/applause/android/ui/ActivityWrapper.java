package com.applause.android.ui;

import android.app.Activity;
import android.content.Context;

/**
 * Which activity classes open the report screens. The kit's own activities unless the host app
 * names its own in its manifest meta-data (applause.feedback_activity, applause.problem_activity).
 */
final class ActivityWrapper {

    static final String FEEDBACK_META = "applause.feedback_activity";
    static final String PROBLEM_META = "applause.problem_activity";

    private ActivityWrapper() {
    }

    static Class<? extends Activity> getFeedbackActivityClass(Context context) {
        return fromMetaData(context, FEEDBACK_META, FeedbackActivity.class);
    }

    static Class<? extends Activity> getProblemActivityClass(Context context) {
        return fromMetaData(context, PROBLEM_META, ProblemActivity.class);
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> fromMetaData(Context context, String key, Class<? extends Activity> fallback) {
        try {
            android.content.pm.ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), android.content.pm.PackageManager.GET_META_DATA);
            String name = info.metaData == null ? null : info.metaData.getString(key);
            if (name != null) {
                return (Class<? extends Activity>) Class.forName(name);
            }
        } catch (Exception e) {
            // the kit's own activity is used
        }
        return fallback;
    }
}
