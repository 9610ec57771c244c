package com.telnono.motoristphoenix.ui.mobilepayment.common;

import android.view.WindowManager;

import com.cynovia.common.ui.BaseActivity;

/**
 * Keeps screenshots and the recent-apps preview off a payment screen while it is shown.
 */
public class ScreenshotLockSubscription extends com.cynovia.common.ui.common.ActivitySubscription {

    @Override
    public void onResume(BaseActivity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }
}
