package com.cynovia.common.model.global.translations;

import serialization.JsonName;

/**
 * Strings for the screen that starts a payment. It has two QR message variants.
 */
public class PaymentsInitiatePayment {
    @JsonName("screen_title")
    public String screenTitle;

    @JsonName("qr_message")
    public String qrMessage;

    /**
     * Read from its own key, alongside "qr_message".
     */
    @JsonName("qr_message_indoor_not_supported")
    public String qrMessageIndoorNotSupported;
}
