package com.applause.android.config;

import com.applause.android.Applause;

/**
 * How the host app set up the kit: its API key, the server it reports to, the mode and the
 * switches for shake reporting and notifications.
 */
public class Configuration {

    public final String apiKey;
    public final String serverURL;
    public final Applause.Mode mode;
    public final String defaultUser;
    public final boolean withUTest;
    public final boolean reportOnShakeEnabled;
    public final boolean notificationsEnabled;

    public Configuration(String apiKey, String serverURL, Applause.Mode mode, String defaultUser,
            boolean withUTest, boolean reportOnShakeEnabled, boolean notificationsEnabled) {
        this.apiKey = apiKey;
        this.serverURL = serverURL;
        this.mode = mode;
        this.defaultUser = defaultUser;
        this.withUTest = withUTest;
        this.reportOnShakeEnabled = reportOnShakeEnabled;
        this.notificationsEnabled = notificationsEnabled;
    }

    public String getDefaultUser() {
        return defaultUser;
    }
}
