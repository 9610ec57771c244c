// Stand-in for the Urban Airship SDK's notification listener: what the app registers with
// PushManager.setNotificationListener to hear of pushes and of notifications being opened.
package com.urbanairship.push;

public interface NotificationListener {

    default void onPushReceived(PushMessage message, boolean notificationPosted) {
    }

    default void onNotificationPosted(NotificationInfo notificationInfo) {
    }

    /** True when the listener has handled the open itself; false lets Airship open the app. */
    default boolean onNotificationOpened(NotificationInfo notificationInfo) {
        return false;
    }
}
