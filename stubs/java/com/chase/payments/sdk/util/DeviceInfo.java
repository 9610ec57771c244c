package com.chase.payments.sdk.util;

import android.app.KeyguardManager;
import android.content.Context;

/**
 * Stand-in for the Chase Pay SDK's device info (the SDK is not served by any registry): how the
 * device screen is unlocked.
 */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    public static String getUnlockMechanism(Context context) {
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguard != null && keyguard.isKeyguardSecure() ? "SECURE" : "NONE";
    }
}
