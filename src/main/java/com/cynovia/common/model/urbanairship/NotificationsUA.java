/*
 * Stores the user's notification preferences as an ORMLite table row: a generated id plus nullable
 * flags for offer and general notifications. General notifications default to enabled when no
 * value is stored, while the offer flag is returned exactly as stored.
 */
package com.cynovia.common.model.urbanairship;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable
public class NotificationsUA implements Serializable {
    private static final long serialVersionUID = 3194238585436552667L;
    public static final Boolean DEFAULT_GENERAL_NOTIFICATIONS = true;

    /**
     * The id stays null until ORMLite inserts the row and assigns a generated key.
     */
    @DatabaseField(generatedId = true)
    private Long id;
    @DatabaseField
    private Boolean offer_notifications;
    @DatabaseField
    private Boolean general_notifications;

    /**
     * A null column, such as a row saved before this flag was set, is reported as
     * DEFAULT_GENERAL_NOTIFICATIONS, which is true, so unset rows count as opted in.
     */
    public boolean getGeneralNotifications() {
        if (general_notifications == null) {
            return DEFAULT_GENERAL_NOTIFICATIONS;
        }
        return general_notifications;
    }

    public Long getId() {
        return id;
    }

    /**
     * There is no default here, so the value may be null, and callers that unbox it to boolean
     * must handle that case.
     */
    public Boolean getOfferNotifications() {
        return offer_notifications;
    }

    public void setGeneralNotifications(Boolean general_notifications) {
        this.general_notifications = general_notifications;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOfferNotifications(Boolean offer_notifications) {
        this.offer_notifications = offer_notifications;
    }
}
