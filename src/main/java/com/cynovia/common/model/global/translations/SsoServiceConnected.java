package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Translated strings for confirmation screens after a service connects, grouped by service.
 */
public class SsoServiceConnected {

    @JsonName("loyalty_connected_title")
    public String loyaltyConnectedTitle;
    @JsonName("loyalty_connected_subtitle")
    public String loyaltyConnectedSubtitle;
    @JsonName("loyalty_connected_button")
    public String loyaltyConnectedButton;

    @JsonName("drive_connected_title")
    public String driveConnectedTitle;
    @JsonName("drive_connected_subtitle")
    public String driveConnectedSubtitle;
    @JsonName("drive_connected_button")
    public String driveConnectedButton;

    @JsonName("mobile_payments_connected_title")
    public String mobilePaymentsConnectedTitle;
    @JsonName("mobile_payments_connected_subtitle")
    public String mobilePaymentsConnectedSubtitle;
    @JsonName("mobile_payments_connected_button")
    public String mobilePaymentsConnectedButton;

    /**
     * The fields title, text and button read payment_connected keys, while the subtitle keeps its
     * full name.
     */
    @JsonName("payment_connected_title")
    public String title;
    @JsonName("payment_connected_subtitle")
    public String paymentConnectedSubtitle;
    @JsonName("payment_connected_text")
    public String text;
    @JsonName("payment_connected_button")
    public String button;
}
