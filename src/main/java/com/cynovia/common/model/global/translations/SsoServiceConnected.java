/*
 * Translated strings for four connected-state groups (loyalty, drive, mobile payments and payment)
 * that Gson binds by annotated key, leaving a field null when its key is absent.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class SsoServiceConnected {

    /**
     * Loyalty, drive and mobile_payments each have a title, a subtitle and a button.
     */
    @SerializedName("loyalty_connected_title")
    public String loyaltyConnectedTitle;
    @SerializedName("loyalty_connected_subtitle")
    public String loyaltyConnectedSubtitle;
    @SerializedName("loyalty_connected_button")
    public String loyaltyConnectedButton;

    @SerializedName("drive_connected_title")
    public String driveConnectedTitle;
    @SerializedName("drive_connected_subtitle")
    public String driveConnectedSubtitle;
    @SerializedName("drive_connected_button")
    public String driveConnectedButton;

    @SerializedName("mobile_payments_connected_title")
    public String mobilePaymentsConnectedTitle;
    @SerializedName("mobile_payments_connected_subtitle")
    public String mobilePaymentsConnectedSubtitle;
    @SerializedName("mobile_payments_connected_button")
    public String mobilePaymentsConnectedButton;

    /**
     * The payment_connected group uses the short field names title, text and button, names only
     * its subtitle after the key, and adds a text key that the other groups lack.
     */
    @SerializedName("payment_connected_title")
    public String title;
    @SerializedName("payment_connected_subtitle")
    public String paymentConnectedSubtitle;
    @SerializedName("payment_connected_text")
    public String text;
    @SerializedName("payment_connected_button")
    public String button;
}
