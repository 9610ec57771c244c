/*
 * Holds one member notification preference as read from and written to JSON (field id, "Y"/"N"
 * value, before text) and turns it into an accepted flag. isAccepted and setAccepted both XOR with
 * the opt-out setting from AppConfig, so the stored value means "Y" = accepted when the setting is
 * off and "Y" = declined when it is on. getNotificationFieldId maps the raw id onto the enum.
 * isMarketing, isChannel and isSendAllowed build on that id to decide whether the notification may
 * be sent.
 */
package com.telnono.motoristphoenix.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.loyalty4.NotificationSettings;

import config.AppConfig;

/**
 * Notification model associated with the members
 *
 */

public class Notification {

    /**
     * Known field ids; getNotificationFieldId matches the raw id against these names exactly,
     * including case, so "pm" does not match PM.
     */
    public enum NotificationFieldId {
        PM, GM, DM, EMAIL, SMS, MOBILE_DM, COUPON_DM
    }

    /**
     * Raw id from the JSON; it may hold a value outside the enum, which is kept as is.
     */
    @SerializedName("field_id")
    private String m_fieldId;

    @SerializedName("value")
    private String m_value;

    @SerializedName("before_text")
    private String m_beforeText;

    public Notification() {
    }

    /**
     * setAccepted reads the opt-out setting at construction time. Example: with opt-out on, new
     * Notification("SMS", true) stores "N".
     */
    public Notification(final String fieldId, final boolean accepted) {
        this.m_fieldId = fieldId;
        setAccepted(accepted);
    }

    public String getBeforeText() {
        return m_beforeText;
    }

    public String getFieldId() {
        return m_fieldId;
    }

    /**
     * Returns null when the id is null or names no constant (for example "PUSH"), rather than
     * throwing.
     */
    public NotificationFieldId getNotificationFieldId() {
        NotificationFieldId notification = null;
        try {
            if (m_fieldId != null) {
                notification = NotificationFieldId.valueOf(m_fieldId);
            }
        } catch (IllegalArgumentException e) {
            // Not included
        }
        return notification;
    }

    public String getValue() {
        return m_value;
    }

    public boolean isAccepted() {
        // Example: value "y" with opt-out off gives true ^ false = true; the same value with
        // opt-out on gives false. A null value counts as not "Y".
        return "Y".equalsIgnoreCase(m_value) ^ isInverse();
    }

    /**
     * Reads the config on every call, so a stored value is read differently if the setting changes
     * after it was written.
     */
    private boolean isInverse() {
        return AppConfig.getConfig().isOptOutMarket();
    }

    /**
     * Only GM and PM count as marketing; a null id from an unknown field is not marketing.
     */
    public boolean isMarketing() {
        NotificationFieldId id = getNotificationFieldId();
        return id == NotificationFieldId.GM || id == NotificationFieldId.PM;
    }

    /**
     * Whether the given notification field it allowed to be send or not for the app
     *
     * @return true if the notification is allowed to be send, false otherwise
     */
    public boolean isSendAllowed() {
        // Outside DACH countries every notification is allowed; inside them only GM and PM pass,
        // because every other id, known or not, is a channel.
        return !NotificationSettings.isDachCountry() || !isChannel();
    }

    /**
     * Any non-marketing id, including one that is unknown or null, counts as a channel.
     */
    public boolean isChannel() {
        return !isMarketing();
    }

    /**
     * Inverse of isAccepted. Example: accepted=true with opt-out on gives true ^ true = false, so
     * "N" is stored, and isAccepted later returns false ^ true = true.
     */
    public void setAccepted(final boolean accepted) {
        this.m_value = (accepted ^ isInverse()) ? "Y" : "N";
    }

    public void setBeforeText(final String beforeText) {
        this.m_beforeText = beforeText;
    }

    public void setFieldId(final String fieldId) {
        this.m_fieldId = fieldId;
    }

    @Override
    public String toString() {
        return "Notification [fieldId=" + m_fieldId + ", value=" + m_value + ", accepted="
                + isAccepted() + "]";
    }

    /**
     * Returns the acceptance of the first entry whose parsed id equals id, or null if none does.
     * Passing a null id matches the first entry whose field id is missing or unknown.
     */
    public static Boolean isAccepted(final List<Notification> notifications, final NotificationFieldId id) {
        for (final Notification notification : notifications) {
            if (notification.getNotificationFieldId() == id) {
                return notification.isAccepted();
            }
        }
        return null;
    }

}
