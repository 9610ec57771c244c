package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Labels for the payments settings menu.
 */
public final class PaymentsSettings {

    @JsonName("top_title")
    public String topTitle;

    @JsonName("top_subtitle")
    public String topSubtitle;

    @JsonName("your_details")
    public String yourDetails;

    @JsonName("loyalty_card")
    public String loyaltyCard;

    /**
     * The JSON key is "payment_account" while the field is just "payment"; the annotation, not the
     * field name, decides which key is read.
     */
    @JsonName("payment_account")
    public String payment;

    @JsonName("change_pin")
    public String changePin;

    @JsonName("max_amount")
    public String maxAmount;

    @JsonName("always_print_receipt")
    public String alwaysPrintReceipt;

    @JsonName("email_receipt")
    public String emailReceipt;

    @JsonName("text_set_value")
    public String textSetValue;

    @JsonName("button_signout")
    public String buttonSignout;
}
