package com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common;

import android.app.Activity;

import com.telnono.motoristphoenix.ui.home.HomeActivity;

/**
 * Back on a fill-up error screen: without an error code the screen just closes; after a failed
 * fill-up (an error code) back leaves the flow for the home screen, so the failed steps are not
 * shown again.
 */
public class MpFillUpErrorHandler {

    private final Activity activity;
    private final int errorCode;

    public MpFillUpErrorHandler(Activity activity, int errorCode) {
        this.activity = activity;
        this.errorCode = errorCode;
    }

    public void handleBackPress(boolean backPressEnabled) {
        if (!backPressEnabled) {
            return;
        }
        if (errorCode != 0) {
            HomeActivity.start(activity);
        }
        activity.finish();
    }
}
