// Stand-in for the Urban Airship SDK's Autopilot: the app's subclass supplies the config options and
// the ready callback. Named in the manifest meta-data "com.urbanairship.autopilot" and started by
// AirshipInitProvider at application start (or lazily by UAirship.shared()).
package com.urbanairship;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public abstract class Autopilot {

    public static final String AUTOPILOT_MANIFEST_KEY = "com.urbanairship.autopilot";

    /** Called once Airship has taken off. */
    public void onAirshipReady(UAirship airship) {
    }

    /** The options to take off with; null takes off with the defaults. */
    public AirshipConfigOptions createAirshipConfigOptions() {
        return null;
    }

    /** Reads the autopilot class from the manifest and takes off with it. */
    public static void automaticTakeOff(Context context) {
        Application application = (Application) context.getApplicationContext();
        UAirship.setApplication(application);
        if (UAirship.isFlying()) {
            return;
        }
        Autopilot autopilot = null;
        try {
            ApplicationInfo info = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            String className = metaData != null ? metaData.getString(AUTOPILOT_MANIFEST_KEY) : null;
            if (className != null) {
                autopilot = (Autopilot) Class.forName(className).getDeclaredConstructor().newInstance();
            }
        } catch (Exception e) {
            Logger.error("Unable to load the autopilot", e);
        }
        UAirship.takeOff(application, autopilot != null ? autopilot.createAirshipConfigOptions() : null, autopilot);
    }
}
