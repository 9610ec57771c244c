/*
 * Holds the code entry screen's title, subtitle, invalid code alert, field label and pump confirm
 * button, each bound by Gson to its annotated key and null if that key is missing.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class PaymentsEnterCode {

    @SerializedName("top_title")
    public String topTitle;

    @SerializedName("top_subtitle")
    public String topSubtitle;

    @SerializedName("alert_text_invalid_code")
    public String alertTextInvalidCode;

    @SerializedName("text_enter_code")
    public String textEnterCode;

    @SerializedName("button_confirm_pump")
    public String buttonConfirmPump;

}
