package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the QR safety message screen strings, including a price hint, filled by Gson by key;
 * missing keys stay null.
 */
public final class PaymentsQrSafetyMessage {

    @SerializedName("top_title")
    public String topTitle;

    @SerializedName("top_subtitle")
    public String topSubtitle;

    @SerializedName("text_hint_price")
    public String textHintPrice;

    @SerializedName("button_continue")
    public String buttonContinue;
}
