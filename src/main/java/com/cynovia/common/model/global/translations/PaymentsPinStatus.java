/*
 * Holds the title, message and button strings for the PIN status error alert, filled by Gson by
 * key.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class PaymentsPinStatus {

    @SerializedName("error_alert_title")
    public String errorAlertTitle;

    @SerializedName("error_alert_message")
    public String errorAlertMessage;

    @SerializedName("error_alert_button")
    public String errorAlertButton;
}
