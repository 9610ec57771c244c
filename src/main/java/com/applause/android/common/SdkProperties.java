package com.applause.android.common;

import android.content.Context;

/**
 * The kit's own version, shown on the login screen and sent with identify and login.
 */
public class SdkProperties {

    static final int VERSION_NUMBER = 3;
    static final String VERSION_NAME = "3.0.0";

    private final Context context;

    public SdkProperties(Context context) {
        this.context = context;
    }

    public int getVersionNumber() {
        return VERSION_NUMBER;
    }

    public String getVersionName() {
        return VERSION_NAME;
    }

    public String getRawVersion() {
        return VERSION_NAME + "-" + VERSION_NUMBER;
    }
}
