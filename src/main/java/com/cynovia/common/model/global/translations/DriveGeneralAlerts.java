package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds the drive alert texts and their button labels.
 */
public class DriveGeneralAlerts {
    @JsonName("cancel_button")
    public String cancelButton;
    @JsonName("cheating_detected")
    public String cheatingDetected;
    @JsonName("delete_journey")
    public String deleteJourney;
    @JsonName("leave_screen_end_route")
    public String leaveScreenEndRoute;
    @JsonName("long_pause_alert")
    public String longPauseAlert;
    @JsonName("notification_bar_text")
    public String notificationBarText;
    @JsonName("ok_button")
    public String okButton;
    @JsonName("alert_card_shell_drive_no_location_services")
    public String alertCardSoldaNiaNoLocationServices;
}
