/*
 * During acquire, if the app lacks ACCESS_NETWORK_STATE, the condition records only
 * available=false and stops. Otherwise it takes a WifiNetworkingCondition from the injector,
 * acquires it, nests its JSON under "wifi" and stores the name of the injector's Wi-Fi state under
 * "state". Fields are injected in the constructor, so DaggerInjector must be ready before an
 * instance is created.
 */
package com.applause.android.conditions.network;

import com.applause.android.conditions.Condition;
import com.applause.android.conditions.ManifestProvider;
import com.applause.android.config.Configuration;
import com.applause.android.inject.DaggerInjector;

import javax.inject.Inject;

/**
 * The network the device uses; Wi-Fi details come from WifiNetworkingCondition when the app may
 * read the network state.
 */
public class NetworkingCondition extends Condition {

    @Inject Configuration configuration;
    @Inject ManifestProvider manifestProvider;

    public NetworkingCondition() {
        DaggerInjector.get().inject(this);
    }

    @Override
    public void acquire() {
        // Without this permission the nested Wi-Fi reading is skipped altogether.
        if (!manifestProvider.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
            put("available", false);
            return;
        }
        WifiNetworkingCondition wifi = DaggerInjector.get().getWifiNetworkCondition();
        wifi.acquire();
        put("wifi", wifi.toJson());
        put("state", DaggerInjector.get().getWifiState().name());
    }
}
