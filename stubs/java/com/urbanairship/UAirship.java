// Stand-in for the Urban Airship SDK's UAirship (push messaging, not served by any registry):
// the shared Airship instance the app takes off once and then reads its push manager, channel and
// named user from. Nothing is sent to a push service; messages come from deliverPush on the push
// manager (a run or a test hands them in).
package com.urbanairship;

import android.app.Application;
import android.content.Context;

import com.urbanairship.push.PushManager;

public class UAirship {

    private static final Object LOCK = new Object();
    private static volatile UAirship sharedAirship;
    private static Application application;

    private final AirshipConfigOptions configOptions;
    private final PushManager pushManager;
    private final AirshipChannel channel;
    private final NamedUser namedUser;

    UAirship(Application application, AirshipConfigOptions configOptions) {
        this.configOptions = configOptions;
        this.pushManager = new PushManager(application);
        this.channel = new AirshipChannel();
        this.namedUser = new NamedUser();
    }

    /** Takes off with the given options; the ready callback runs at once on the calling thread. */
    public static void takeOff(Application app, AirshipConfigOptions options, Autopilot readyCallback) {
        synchronized (LOCK) {
            if (sharedAirship != null) {
                return;
            }
            application = app;
            sharedAirship = new UAirship(app, options != null ? options : new AirshipConfigOptions.Builder().build());
            Logger.debug("Airship taken off, in production: " + sharedAirship.configOptions.inProduction);
        }
        if (readyCallback != null) {
            readyCallback.onAirshipReady(sharedAirship);
        }
    }

    /** The taken-off instance; takes off through the manifest's autopilot if that has not happened yet. */
    public static UAirship shared() {
        if (sharedAirship == null) {
            if (application == null) {
                application = currentApplication();
            }
            if (application == null) {
                throw new IllegalStateException("Take off must be called before shared()");
            }
            Autopilot.automaticTakeOff(application);
        }
        return sharedAirship;
    }

    /** The process's application, for a take-off the start-up provider has not done. */
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isFlying() {
        return sharedAirship != null;
    }

    static void setApplication(Application app) {
        if (application == null) {
            application = app;
        }
    }

    public static Context getApplicationContext() {
        if (application == null) {
            throw new IllegalStateException("Take off must be called first.");
        }
        return application.getApplicationContext();
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    public AirshipChannel getChannel() {
        return channel;
    }

    public NamedUser getNamedUser() {
        return namedUser;
    }
}
