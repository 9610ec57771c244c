/*
 * Turns a broadcast addressed to this app into the launch of the feedback screen, passing the
 * broadcast's extras along with a contextual flag. register sets up the receiver on the injected
 * context, filtering on an action built from the package name, and onReceive forwards each
 * matching intent to the feedback activity.
 */
package com.applause.android.logic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.applause.android.inject.DaggerInjector;
import com.applause.android.ui.FeedbackActivity;

import javax.inject.Inject;

/**
 * ContextualFeedbackReceiver provides contextual feedback feature to the library.
 *
 */
public class ContextualFeedbackReceiver extends BroadcastReceiver {

    public static final String TITLE = "TITLE";
    public static final String CONTEXTUAL_FEEDBACK = "CONTEXTUAL_FEEDBACK";
    public static final String HINT = "HINT";
    public static final String TAGS = "TAGS";
    public static final String SCREENSHOT = "SCREENSHOT";
    public static final boolean ATTACH_SCREENSHOT_BY_DEFAULT = true;
    public static final String METHOD = "/feedback";

    @Inject
    Context context;

    /**
     * Injection fills the context field, which getIntentFilter and register both depend on.
     */
    public ContextualFeedbackReceiver() {
        DaggerInjector.get().inject(this);
    }

    Bundle buildBundle(Intent intent) {
        // Without extras a new empty bundle is used, so the flag below is always present.
        Bundle bundle = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        bundle.putBoolean(CONTEXTUAL_FEEDBACK, true);

        return bundle;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.content.BroadcastReceiver#onReceive(android.content.Context,
     * android.content.Intent)
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = buildBundle(intent);

        // The context passed in with the broadcast is used here, not the injected field.
        FeedbackActivity.startWithExtras(context, bundle);
    }

    /**
     * @return filter for the receiver
     */
    IntentFilter getIntentFilter() {
        // For a package named com.example.app the action becomes com.example.app/feedback.
        return new IntentFilter(context.getPackageName() + METHOD);
    }

    /**
     * Register the receiver to receive broadcasts
     */
    public void register() {
        // From Android 13 onward the export flag is passed, and RECEIVER_NOT_EXPORTED keeps
        // broadcasts from other apps away from this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, getIntentFilter(), Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this, getIntentFilter());
        }
    }

}
