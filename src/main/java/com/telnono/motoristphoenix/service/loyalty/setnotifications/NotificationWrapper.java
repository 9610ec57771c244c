package com.telnono.motoristphoenix.service.loyalty.setnotifications;

import com.google.gson.annotations.SerializedName;

import com.telnono.motoristphoenix.model.Notification;

import java.util.List;

/**
 * <p>Wrapper used to deserialize a list of {@link Notification}.</p>
 */
public class NotificationWrapper {
    /**
     * The list of notifications.
     */
    @SerializedName("qid")
    private List<Notification> notifications;
}
