/*
 * Alert text sits in public String fields that Gson sets after building the object with its
 * implicit no-argument constructor. A key missing from the JSON leaves its field null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

/**
 * These are content strings for general MelveTo alerts.
 */
public final class MelvetoAlerts {

    /**
     * Dialog and notification strings shared by MelveTo screens, read by key.
     */
    @SerializedName("choose_email_app")
    public String chooseEmailApp;

    @SerializedName("no_installed_app")
    public String noInstalledApp;

    /**
     * no_installed_app and no_email_app are separate messages with separate keys.
     */
    @SerializedName("no_email_app")
    public String noEmailApp;

    @SerializedName("multiple_reminders_notification")
    public String multipleRemindersNotification;

    @SerializedName("select_expiry_date")
    public String selectExpiryDate;

    @SerializedName("missing_vehicle_dialog_text")
    public String missingVehicleDialogText;

    @SerializedName("missing_vehicle_dialog_title")
    public String missingVehicleDialogTitle;

    /**
     * alert_login, error_login_again and error_login are three distinct login messages, each on
     * its own key.
     */
    @SerializedName("alert_login")
    public String alertLogin;

    @SerializedName("error_login_again")
    public String errorLoginAgain;

    @SerializedName("error_login")
    public String errorLogin;
}
