package com.cynovia.common.model.global.translations;

import serialization.JsonName;

/**
 * Strings for the Sampus confirmation screen. These keys are read separately from the indoor
 * variant.
 */
public class PaymentsSampusConfirmation {

    @JsonName("title")
    public String title;

    @JsonName("subtitle")
    public String subtitle;

    @JsonName("change_payment")
    public String changePayment;

    @JsonName("change_pump")
    public String changePump;

    @JsonName("left_top_label")
    public String leftTopLabel;

    @JsonName("left_bottom_label")
    public String leftBottomLabel;

    @JsonName("detail_label")
    public String detailLabel;

    @JsonName("print_receipt")
    public String printReceipt;

    @JsonName("purchase")
    public String purchase;
}
