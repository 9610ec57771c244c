package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Labels for the payment methods list, which has separate personal and business sections.
 */
public final class PaymentsSettingsPaymentMethods {

    @JsonName("top_title")
    public String topTitle;

    @JsonName("top_sso_title")
    public String topSsoTitle;

    @JsonName("text_setup")
    public String textSetup;

    @JsonName("add_payment")
    public String addPayment;

    @JsonName("personal_payments_title")
    public String personalPaymentsTitle;

    @JsonName("business_payments_title")
    public String businessPaymentsTitle;

    @JsonName("add_payment_title")
    public String addPaymentTitle;
}
