package com.cynovia.common.service.urbanairship;

import android.content.Context;
import android.content.Intent;

import com.cynovia.common.model.urbanairship.DeepLinking;
import com.urbanairship.UAirship;
import com.urbanairship.push.NotificationInfo;
import com.urbanairship.push.PushMessage;

/**
 * Handed to Airship in onAirshipReady: an opened push starts the app with the deep link the push
 * names, which the start flow passes on to home.
 */
public class ShellAirshipReceiver implements com.urbanairship.push.NotificationListener {

    /**
     * A push without a deep link is left to Airship, which just opens the app.
     */
    @Override
    public boolean onNotificationOpened(NotificationInfo notificationInfo) {
        Context context = UAirship.getApplicationContext();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) {
            return false;
        }
        launch.putExtra(PushMessage.EXTRA_PUSH_BUNDLE, notificationInfo.getMessage().getPushBundle());
        DeepLinking deepLinking = DeepLinking.fromIntentPushMessage(launch);
        if (deepLinking == null) {
            return false;
        }
        launch.putExtra(DeepLinking.BUNDLE_KEY, deepLinking);
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(launch);
        return true;
    }
}
