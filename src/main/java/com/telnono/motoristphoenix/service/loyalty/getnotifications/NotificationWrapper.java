/*
 * Gson fills notifications from the response's "qid" array; getNotifications returns it as parsed,
 * or null when that key is missing.
 */
package com.telnono.motoristphoenix.service.loyalty.getnotifications;

import com.google.gson.annotations.SerializedName;

import com.telnono.motoristphoenix.model.Notification;

import java.util.List;

public class NotificationWrapper {

    @SerializedName("qid")
    private List<Notification> notifications;

    public final List<Notification> getNotifications() {
        return notifications;
    }
}
