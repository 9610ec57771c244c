package com.cynovia.mgcommon.connectivity;

import app.ui.util.NetworkMonitor;

/**
 * Network state for screens that check it before a request: whether the device is online, and one
 * screen at a time registered for connection changes.
 */
public final class NetworkUtils {

    private static NetworkMonitor.ConnectivityListener listener;

    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable() {
        return ConnectivityChecker.isConnected();
    }

    /** Makes this listener the one told of connection changes, replacing the one set before. */
    public static synchronized void setListener(NetworkMonitor.ConnectivityListener newListener) {
        if (listener != null && listener != newListener) {
            NetworkMonitor.removeListener(listener);
        }
        listener = newListener;
        NetworkMonitor.addListener(newListener);
    }
}
