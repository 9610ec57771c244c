package com.chase.payments.sdk;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the Chase Pay SDK's enablement launcher (the SDK is not served by any registry):
 * tells the callback whether the app holds the location permission the enablement needs.
 */
public final class EnablementLauncher {

    /** Told whether location may be used for the enablement. */
    public interface EnablementCallback {
        void onLocationPermission(boolean isGranted);
    }

    private EnablementLauncher() {
    }

    public static void requestLocationPermission(Context context, EnablementCallback callback, String merchantId) {
        boolean granted = context.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        callback.onLocationPermission(granted);
    }
}
