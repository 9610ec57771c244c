package com.cynovia.common.model.global.translations;

import serialization.JsonName;

/**
 * Strings for the safety message shown before QR payment.
 */
public final class PaymentsQrSafetyMessage {

    @JsonName("top_title")
    public String topTitle;

    @JsonName("top_subtitle")
    public String topSubtitle;

    @JsonName("text_hint_price")
    public String textHintPrice;

    @JsonName("button_continue")
    public String buttonContinue;
}
