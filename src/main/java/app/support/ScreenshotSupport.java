package app.support;

import android.os.Build;

import java.io.File;

/**
 * Holds the screenshot taken for shake feedback and the device line added to feedback mails.
 */
public final class ScreenshotSupport {

    /** The screenshot to attach to a feedback mail, null when none was taken. */
    public static File screenshotFile;

    private ScreenshotSupport() {
    }

    /**
     * Example: "OS Version: Android 15 (API 35)\n".
     */
    public static String getOsVersion() {
        return "OS Version: Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")\n";
    }
}
