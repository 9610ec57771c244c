/*
 * Maps the active network's transports to one of four labels. A missing manager or missing
 * capabilities give "none".
 */
package com.cynovia.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * Names the kind of network the device is on, for analytics: "wifi", "mobile", "other" or "none".
 */
public final class ConnectionTypeHelper {

    private ConnectionTypeHelper() {
    }

    public static String getConnectionType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (capabilities == null) {
            return "none";
        }
        // Wi-Fi is checked before cellular, so a network that has both transports reports "wifi".
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "wifi";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return "mobile";
        }
        return "other";
    }
}
