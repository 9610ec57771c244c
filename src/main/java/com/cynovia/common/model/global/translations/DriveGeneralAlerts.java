/*
 * Holds the strings for general drive alerts and their buttons. Gson binds each public String
 * field to its annotated JSON key.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class DriveGeneralAlerts {
    @SerializedName("cancel_button")
    public String cancelButton;
    @SerializedName("cheating_detected")
    public String cheatingDetected;
    @SerializedName("delete_journey")
    public String deleteJourney;
    @SerializedName("leave_screen_end_route")
    public String leaveScreenEndRoute;
    @SerializedName("long_pause_alert")
    public String longPauseAlert;
    @SerializedName("notification_bar_text")
    public String notificationBarText;
    @SerializedName("ok_button")
    public String okButton;
    /**
     * This Java field name does not follow its JSON key, so keep the annotation unchanged if you
     * rename the field.
     */
    @SerializedName("alert_card_shell_drive_no_location_services")
    public String alertCardSoldaNiaNoLocationServices;
}
