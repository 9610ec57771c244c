package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * These are content strings for general MelveTo alerts.
 */
public final class MelvetoAlerts {

    /**
     * Dialog and notification strings shared by MelveTo screens, read by key.
     */
    @JsonName("choose_email_app")
    public String chooseEmailApp;

    @JsonName("no_installed_app")
    public String noInstalledApp;

    @JsonName("no_email_app")
    public String noEmailApp;

    @JsonName("multiple_reminders_notification")
    public String multipleRemindersNotification;

    @JsonName("select_expiry_date")
    public String selectExpiryDate;

    @JsonName("missing_vehicle_dialog_text")
    public String missingVehicleDialogText;

    @JsonName("missing_vehicle_dialog_title")
    public String missingVehicleDialogTitle;

    @JsonName("alert_login")
    public String alertLogin;

    /**
     * Separate keys for the login prompt and for login errors.
     */
    @JsonName("error_login_again")
    public String errorLoginAgain;

    @JsonName("error_login")
    public String errorLogin;
}
