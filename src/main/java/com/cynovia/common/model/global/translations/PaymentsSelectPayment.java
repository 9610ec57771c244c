/*
 * Final Gson holder for payment-selection strings, with no constructor or methods: Gson fills each
 * public field from the key in its @SerializedName and leaves null any the JSON omits, so callers
 * read the fields directly and guard against null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class PaymentsSelectPayment {

    @SerializedName("top_title")
    public String topTitle;

    @SerializedName("top_title_b2b")
    public String topTitleB2b;

    /**
     * One of three suffixed variants of top_title; each is read on its own, so a missing variant
     * stays null rather than taking the plain title.
     */
    @SerializedName("top_title_android_pay")
    public String topTitleAndroidPay;

    @SerializedName("top_title_paypal")
    public String topTitlePaypal;

    @SerializedName("changes_saved")
    public String changesSaved;

    @SerializedName("purchase_category_title")
    public String purchaseCategoryTitle;

    @SerializedName("skip")
    public String skip;

    @SerializedName("skip_for_now")
    public String skipForNow;

    @SerializedName("euroshell")
    public String euroShell;

    @SerializedName("android_pay")
    public String androidPay;

    @SerializedName("chase_pay")
    public String chasePay;

    @SerializedName("paypal")
    public String payPal;

    @SerializedName("select_payment")
    public String selectPayment;

    @SerializedName("select_payment_hint")
    public String selectPaymentHint;

    @SerializedName("card_type_title")
    public String cardTypeTitle;


}
