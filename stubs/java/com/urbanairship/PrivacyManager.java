// Stand-in for the Urban Airship SDK's PrivacyManager (obfuscated com.urbanairship.n in the app's
// imports): which SDK features are enabled.
package com.urbanairship;

public final class PrivacyManager {

    public static final int FEATURE_IN_APP_AUTOMATION = 1;
    public static final int FEATURE_MESSAGE_CENTER = 2;
    public static final int FEATURE_PUSH = 4;
    public static final int FEATURE_ALL = FEATURE_IN_APP_AUTOMATION | FEATURE_MESSAGE_CENTER | FEATURE_PUSH;

    /** Told when the enabled features change. */
    public interface Listener {
        void onEnabledFeaturesChanged();
    }

    private static PrivacyManager instance;

    private volatile int enabledFeatures = FEATURE_ALL;

    public static synchronized PrivacyManager shared() {
        if (instance == null) {
            instance = new PrivacyManager();
        }
        return instance;
    }

    public boolean isEnabled(int feature) {
        return (enabledFeatures & feature) == feature;
    }
}
