/*
 * Holds the translated title and QR messages for the payment start screen, filled by Gson by key;
 * missing keys stay null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class PaymentsInitiatePayment {
    @SerializedName("screen_title")
    public String screenTitle;

    @SerializedName("qr_message")
    public String qrMessage;

    @SerializedName("qr_message_indoor_not_supported")
    public String qrMessageIndoorNotSupported;
}
