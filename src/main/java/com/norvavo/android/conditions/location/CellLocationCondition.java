package com.norvavo.android.conditions.location;

import android.telephony.TelephonyManager;

import com.norvavo.android.conditions.Condition;
import com.norvavo.android.config.Configuration;
import com.norvavo.android.inject.DaggerInjector;

import javax.inject.Inject;

/**
 * The mobile network the device is placed in (operator code and country).
 */
public class CellLocationCondition extends Condition {

    @Inject TelephonyManager telephonyManager;
    @Inject Configuration configuration;

    public CellLocationCondition() {
        DaggerInjector.get().inject(this);
    }

    @Override
    public void acquire() {
        if (telephonyManager == null) {
            return;
        }
        put("network_operator", telephonyManager.getNetworkOperator());
        put("country", telephonyManager.getNetworkCountryIso());
    }
}
