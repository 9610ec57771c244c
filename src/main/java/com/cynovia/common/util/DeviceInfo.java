package com.cynovia.common.util;

import android.os.Build;

import com.telnono.motoristphoenix.BuildConfig;

/**
 * Describes the installed app and the device it runs on, for the debug screens.
 */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    /**
     * Example: "Version 7.1.2 (71220) prodMppProd release, Android 15 (API 35), Google Pixel".
     */
    public static String getVersionInfo() {
        return "Version " + BuildConfig.VERSION_NAME + " (" + BuildConfig.VERSION_CODE + ") "
                + BuildConfig.FLAVOR + " " + BuildConfig.BUILD_TYPE
                + ", Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + "), "
                + Build.MANUFACTURER + " " + Build.MODEL;
    }
}
