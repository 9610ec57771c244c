/*
 * Final Gson holder for payment-methods screen strings, including separate titles for personal and
 * business payment lists and for adding a payment; each field mirrors its annotated key and is
 * null when the key is missing.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class PaymentsSettingsPaymentMethods {

    @SerializedName("top_title")
    public String topTitle;

    @SerializedName("top_sso_title")
    public String topSsoTitle;

    @SerializedName("text_setup")
    public String textSetup;

    @SerializedName("add_payment")
    public String addPayment;

    @SerializedName("personal_payments_title")
    public String personalPaymentsTitle;

    @SerializedName("business_payments_title")
    public String businessPaymentsTitle;

    @SerializedName("add_payment_title")
    public String addPaymentTitle;
}
