// Stand-in for the Urban Airship SDK's NotificationInfo: a posted push notification and its id.
package com.urbanairship.push;

public final class NotificationInfo {

    private final PushMessage message;
    private final int notificationId;

    public NotificationInfo(PushMessage message, int notificationId) {
        this.message = message;
        this.notificationId = notificationId;
    }

    public PushMessage getMessage() {
        return message;
    }

    public int getNotificationId() {
        return notificationId;
    }
}
