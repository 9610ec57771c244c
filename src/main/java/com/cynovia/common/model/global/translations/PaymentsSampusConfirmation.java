/*
 * Holds the translated strings for a confirmation screen, with change-payment and change-pump
 * labels, field labels, and receipt and purchase texts. Gson fills each one by key, and a missing
 * key stays null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class PaymentsSampusConfirmation {

    @SerializedName("title")
    public String title;

    @SerializedName("subtitle")
    public String subtitle;

    @SerializedName("change_payment")
    public String changePayment;

    @SerializedName("change_pump")
    public String changePump;

    /**
     * leftTopLabel, leftBottomLabel and detailLabel are only text, and this class holds no values
     * for them.
     */
    @SerializedName("left_top_label")
    public String leftTopLabel;

    @SerializedName("left_bottom_label")
    public String leftBottomLabel;

    @SerializedName("detail_label")
    public String detailLabel;

    @SerializedName("print_receipt")
    public String printReceipt;

    @SerializedName("purchase")
    public String purchase;
}
