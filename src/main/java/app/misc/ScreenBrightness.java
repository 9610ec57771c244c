/*
 * Raises the window of the given activity to full brightness and later hands control back. Both
 * setters affect only that window's attributes.
 */
package app.misc;

import android.app.Activity;
import android.view.WindowManager;

public final class ScreenBrightness {
    private Activity activity;

    public ScreenBrightness(Activity a) {
        activity = a;
    }

    public final void setMaxBrightness() {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = 1.0f;
        activity.getWindow().setAttributes(params);
    }

    public final void restoreBrightness() {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // -1 means the window no longer overrides brightness and follows the system setting.
        params.screenBrightness = -1.0f;
        activity.getWindow().setAttributes(params);
    }
}
