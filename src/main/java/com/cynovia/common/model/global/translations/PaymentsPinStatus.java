package com.cynovia.common.model.global.translations;

import serialization.JsonName;

/**
 * Error alert strings for PIN status. There are three keys: title, message and button.
 */
public class PaymentsPinStatus {

    @JsonName("error_alert_title")
    public String errorAlertTitle;

    @JsonName("error_alert_message")
    public String errorAlertMessage;

    @JsonName("error_alert_button")
    public String errorAlertButton;
}
