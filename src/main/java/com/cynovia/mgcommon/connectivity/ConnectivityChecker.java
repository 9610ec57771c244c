package com.cynovia.mgcommon.connectivity;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.ui.util.NetworkMonitor;

/**
 * Tells whether the device has a network connection; reads the platform's connectivity state
 * through the context of a registered activity, else asks the app's NetworkMonitor.
 */
public final class ConnectivityChecker {

    private static Context context;

    private ConnectivityChecker() {
    }

    public static void registerActivity(Activity activity) {
        context = activity.getApplicationContext();
    }

    @SuppressWarnings("deprecation")
    public static boolean isConnected() {
        if (context == null) {
            return NetworkMonitor.isConnected();
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }
}
