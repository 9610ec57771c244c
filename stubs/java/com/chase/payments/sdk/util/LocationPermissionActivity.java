package com.chase.payments.sdk.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Stand-in for the Chase Pay SDK's location permission screen (the SDK is not served by any
 * registry): tells the waiting listener whether the app holds the location permission, then
 * closes.
 */
public class LocationPermissionActivity extends Activity {

    /** Told whether location may be used. */
    public interface LocPermissionListener {
        void locPermissionGranted(boolean permissionStatus);
    }

    public static LocPermissionListener permissionListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean granted = checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        if (permissionListener != null) {
            permissionListener.locPermissionGranted(granted);
        }
        finish();
    }
}
