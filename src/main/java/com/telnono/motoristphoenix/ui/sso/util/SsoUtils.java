package com.telnono.motoristphoenix.ui.sso.util;

import android.app.Activity;

/**
 * Helpers shared by the SSO screens.
 */
public final class SsoUtils {

    private SsoUtils() {
    }

    /**
     * Ends the SSO screen that runs the flow; a failed flow is returned as cancelled, so the
     * screen that opened it does not go on with the service.
     */
    public static void finishFlow(Activity activity, boolean failed) {
        activity.setResult(failed ? Activity.RESULT_CANCELED : Activity.RESULT_OK);
        activity.finish();
    }
}
