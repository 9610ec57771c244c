/*
 * Reads the active network from ConnectivityManager and the current Wi-Fi link from WifiManager.
 * Both are passed in, and either may be null; a null manager only leaves out the keys it would
 * have filled.
 */
package com.applause.android.conditions.network;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.applause.android.conditions.Condition;

/**
 * Wi-Fi and active network details.
 */
public class WifiNetworkingCondition extends Condition {

    private final WifiManager wifiManager;
    private final ConnectivityManager connectivityManager;

    public WifiNetworkingCondition(WifiManager wifiManager, ConnectivityManager connectivityManager) {
        this.wifiManager = wifiManager;
        this.connectivityManager = connectivityManager;
    }

    @Override
    public void acquire() {
        // A null manager and the absence of an active network lead to the same result:
        // connected=false and type "NONE". On mobile data, type is the NetworkInfo type name, for
        // example "MOBILE".
        NetworkInfo active = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        put("connected", active != null && active.isConnected());
        put("type", active == null ? "NONE" : active.getTypeName());
        // With no WifiManager, wifi_enabled and the link keys are left out. ssid, link_speed and
        // rssi also need connection info to be returned.
        if (wifiManager != null) {
            put("wifi_enabled", wifiManager.isWifiEnabled());
            WifiInfo info = wifiManager.getConnectionInfo();
            if (info != null) {
                put("ssid", info.getSSID());
                put("link_speed", info.getLinkSpeed());
                put("rssi", info.getRssi());
            }
        }
    }
}
