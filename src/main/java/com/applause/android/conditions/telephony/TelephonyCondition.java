/*
 * Records whether the device has the telephony feature. When it does and a TelephonyManager is
 * injected, it also records the network and SIM operator names, the network country, the roaming
 * flag and the phone type. Fields are injected in the constructor, so DaggerInjector must be ready
 * first.
 */
package com.applause.android.conditions.telephony;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.applause.android.conditions.Condition;
import com.applause.android.config.Configuration;
import com.applause.android.inject.DaggerInjector;
import com.applause.android.ui.util.PreferencesStore;

import javax.inject.Inject;

/**
 * The phone network: operator, network type and whether the device has telephony at all.
 */
public class TelephonyCondition extends Condition {

    @Inject Configuration configuration;
    @Inject TelephonyManager telephonyManager;
    @Inject PreferencesStore preferencesStore;
    @Inject PackageManager packageManager;

    private final Context context;

    public TelephonyCondition(Context context) {
        this.context = context;
        DaggerInjector.get().inject(this);
    }

    @Override
    public void acquire() {
        // Checked through the package manager, so the answer reflects the hardware rather than
        // whether a SIM is present.
        boolean hasTelephony = packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        put("has_telephony", hasTelephony);
        // With no telephony feature or no manager, only has_telephony is stored.
        if (!hasTelephony || telephonyManager == null) {
            return;
        }
        put("operator", telephonyManager.getNetworkOperatorName());
        put("sim_operator", telephonyManager.getSimOperatorName());
        put("country", telephonyManager.getNetworkCountryIso());
        put("roaming", telephonyManager.isNetworkRoaming());
        // Stored as the integer TelephonyManager phone-type constant, not as a name.
        put("phone_type", telephonyManager.getPhoneType());
    }
}
