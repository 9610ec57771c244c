/*
 * Records the mobile network operator code and the network country code from the telephony
 * manager. The constructor injects itself from the graph, so the graph must be started before a
 * condition is made.
 */
package com.applause.android.conditions.location;

import android.telephony.TelephonyManager;

import com.applause.android.conditions.Condition;
import com.applause.android.config.Configuration;
import com.applause.android.inject.DaggerInjector;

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
        // Without a telephony manager the condition stays empty and does not fail.
        if (telephonyManager == null) {
            return;
        }
        put("network_operator", telephonyManager.getNetworkOperator());
        put("country", telephonyManager.getNetworkCountryIso());
    }
}
