/*
 * Reports the host app's identity to the kit. The name, package and version are read from the
 * Android context on each call, and the API key from the configuration it was given, so nothing is
 * cached here.
 */
package com.applause.android.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.applause.android.config.Configuration;
import com.applause.android.protocol.model.Version;
import com.applause.android.util.System;

/**
 * The host app as the kit reports it: its name, version and the kit's API key for it.
 */
public class AppInfo {

    private final Context context;
    private final Configuration configuration;

    public AppInfo(Context context, Configuration configuration) {
        this.context = context;
        this.configuration = configuration;
    }

    public Version getVersion() {
        return System.getApplicationVersion(context);
    }

    public String getFullName() {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = context.getPackageManager().getApplicationLabel(info);
        // When the package manager gives no label, the package name is used instead, so a missing
        // label still yields a name.
        return label == null ? context.getPackageName() : label.toString();
    }

    public String getApiKey() {
        return configuration.apiKey;
    }

    public String getPackageName() {
        return context.getPackageName();
    }
}
