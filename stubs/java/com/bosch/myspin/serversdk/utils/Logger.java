// Stand-in for the Bosch mySPIN server SDK's logger: debug lines to logcat, tagged by SDK component.
package com.bosch.myspin.serversdk.utils;

import android.util.Log;

public final class Logger {

    public enum LogComponent {
        SDKMain, Keyboard
    }

    private Logger() {
    }

    public static void logDebug(LogComponent component, String message) {
        Log.d("MySpin/" + component, message);
    }
}
