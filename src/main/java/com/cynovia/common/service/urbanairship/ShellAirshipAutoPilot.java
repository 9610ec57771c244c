/*
 * Airship autopilot that supplies the SDK configuration and, once Airship is ready, sets up a
 * notification channel and hands opened pushes to ShellAirshipReceiver. createAirshipConfigOptions
 * runs before takeoff and switches the SDK to production mode with analytics enabled.
 * onAirshipReady then runs on the ready instance.
 */
package com.cynovia.common.service.urbanairship;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.Autopilot;
import com.urbanairship.UAirship;

import urbanairship.UrbanAirshipConfig;

public class ShellAirshipAutoPilot extends Autopilot {

    @Override
    public final void onAirshipReady(UAirship airship) {

        Context ctx =  UAirship.getApplicationContext();
        // Notification channels exist only from Android O (API 26), so older versions skip this
        // step. Creating a channel with an id that already exists only updates that channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel mChannel = new NotificationChannel("general-channel", "Notifications", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(mChannel);
        }

        airship.getPushManager().setNotificationListener(new ShellAirshipReceiver());
    }

    @Override
    public final AirshipConfigOptions createAirshipConfigOptions() {
        UrbanAirshipConfig config = new UrbanAirshipConfig("YOUR_AIRSHIP_APP_KEY", "YOUR_AIRSHIP_APP_SECRET", true);

        AirshipConfigOptions.Builder optionsBuilder = new AirshipConfigOptions.Builder();
        optionsBuilder.applyDefaultProperties();

        optionsBuilder.setDevelopmentAppKey(config.toString());
        optionsBuilder.setDevelopmentAppSecret(config.getAppSecret());

        optionsBuilder.setProductionAppKey(config.getAppKey());
        optionsBuilder.setProductionAppSecret(config.getAppSecret());
        // Production mode makes the SDK use the production key and secret set just above.
        optionsBuilder.setInProduction(true);
        optionsBuilder.enableAnalytics();

        return optionsBuilder.build();
    }

}
