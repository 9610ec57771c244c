/*
 * Gson holder for settings-menu strings; fields map one-to-one to JSON keys through
 * @SerializedName, and Gson ignores any extra keys the JSON carries, so adding a string means
 * adding an annotated field here.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class PaymentsSettings {

    @SerializedName("top_title")
    public String topTitle;

    @SerializedName("top_subtitle")
    public String topSubtitle;

    @SerializedName("your_details")
    public String yourDetails;

    @SerializedName("loyalty_card")
    public String loyaltyCard;

    /**
     * The key is payment_account, not payment; Gson matches on the annotation, so the field name
     * can change without affecting parsing.
     */
    @SerializedName("payment_account")
    public String payment;

    @SerializedName("change_pin")
    public String changePin;

    @SerializedName("max_amount")
    public String maxAmount;

    @SerializedName("always_print_receipt")
    public String alwaysPrintReceipt;

    @SerializedName("email_receipt")
    public String emailReceipt;

    @SerializedName("text_set_value")
    public String textSetValue;

    @SerializedName("button_signout")
    public String buttonSignout;
}
