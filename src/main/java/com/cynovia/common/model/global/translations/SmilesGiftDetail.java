/*
 * Strings for a gift detail view, each filled by Gson from its annotated key.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class SmilesGiftDetail {

    /**
     * The end date is a label string. Gson does no date parsing here, and any date value is
     * supplied elsewhere.
     */
    @SerializedName("end_date")
    public String endDate;

    @SerializedName("activation_error_title")
    public String activationErrorTitle;

    @SerializedName("activation_error_text")
    public String activationErrorText;

    @SerializedName("terms_and_conditions")
    public String termsAndConditions;

    @SerializedName("empty_gift_text")
    public String emptyGiftText;

    @SerializedName("activated_subtitle")
    public String activatedSubtitle;
}
