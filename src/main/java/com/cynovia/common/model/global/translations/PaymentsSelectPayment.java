package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Labels for the payment selection screen, read from the translations JSON by key.
 */
public final class PaymentsSelectPayment {

    @JsonName("top_title")
    public String topTitle;

    /**
     * Separate titles exist per payment route, so the screen can pick one for the business,
     * Android Pay or PayPal flow.
     */
    @JsonName("top_title_b2b")
    public String topTitleB2b;

    @JsonName("top_title_android_pay")
    public String topTitleAndroidPay;

    @JsonName("top_title_paypal")
    public String topTitlePaypal;

    @JsonName("changes_saved")
    public String changesSaved;

    @JsonName("purchase_category_title")
    public String purchaseCategoryTitle;

    @JsonName("skip")
    public String skip;

    @JsonName("skip_for_now")
    public String skipForNow;

    /**
     * The key is "euroshell" in lower case; the field spelling does not have to match the key.
     */
    @JsonName("euroshell")
    public String euroShell;

    @JsonName("android_pay")
    public String androidPay;

    @JsonName("chase_pay")
    public String chasePay;

    @JsonName("paypal")
    public String payPal;

    @JsonName("select_payment")
    public String selectPayment;

    @JsonName("select_payment_hint")
    public String selectPaymentHint;

    @JsonName("card_type_title")
    public String cardTypeTitle;


}
