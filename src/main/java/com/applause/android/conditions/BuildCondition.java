/*
 * Records the device's maker, model, device name, Android release, SDK level, build fingerprint
 * and the kit's stored device id into the condition's JSON when acquire runs. The preferences
 * store must be set before acquire, because the device id is read from it.
 */
package com.applause.android.conditions;

import android.os.Build;

import com.applause.android.ui.util.PreferencesStore;

import javax.inject.Inject;

/**
 * The device's build: maker, model, Android version, and the kit's device id.
 */
public class BuildCondition extends Condition {

    @Inject PreferencesStore preferencesStore;

    @Inject
    public BuildCondition() {
    }

    @Override
    public void acquire() {
        put("manufacturer", Build.MANUFACTURER);
        put("model", Build.MODEL);
        put("device", Build.DEVICE);
        put("os_version", Build.VERSION.RELEASE);
        put("sdk_int", Build.VERSION.SDK_INT);
        put("fingerprint", Build.FINGERPRINT);
        put("device_id", preferencesStore.getDeviceId());
    }
}
