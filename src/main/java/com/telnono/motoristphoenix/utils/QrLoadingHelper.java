package com.telnono.motoristphoenix.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Readies a screen that shows a QR code to a scanner: full screen brightness while the screen is
 * shown, so the code reads at the till.
 */
public class QrLoadingHelper {

    private final Activity activity;

    public QrLoadingHelper(Activity activity) {
        this.activity = activity;
    }

    public void apply() {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
        activity.getWindow().setAttributes(params);
    }
}
