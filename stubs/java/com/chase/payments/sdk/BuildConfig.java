package com.chase.payments.sdk;

/**
 * Stand-in for the Chase Pay SDK's build constants (the SDK is not served by any registry). No
 * application id is configured, so the SDK uses the app's own package name.
 */
public final class BuildConfig {

    public static final String APP_ID = null;

    private BuildConfig() {
    }
}
