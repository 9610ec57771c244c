/*
 * Final Gson holder for maximum-amount setting strings: title, subtitle, the amount label, an info
 * text and a submit button, read by annotated key.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class PaymentsSettingsMaxAmount {

    @SerializedName("top_title")
    public String topTitle;

    @SerializedName("top_subtitle")
    public String topSubtitle;

    @SerializedName("max_amount")
    public String maxAmount;

    @SerializedName("info_text")
    public String infoText;

    @SerializedName("submit_button")
    public String submitButton;
}
