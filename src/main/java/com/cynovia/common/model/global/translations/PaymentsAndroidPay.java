package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds the payment screen texts, with ready, waiting and missing state texts for Android Pay.
 */
public final class PaymentsAndroidPay {

    @JsonName("screen_title")
    public String screenTitle;

    @JsonName("error_payment_system")
    public String errorPaymentSystem;

    @JsonName("error_title")
    public String errorTitle;

    @JsonName("android_pay_ready")
    public String androidPayReady;

    @JsonName("android_pay_waiting")
    public String androidPayWaiting;

    @JsonName("android_pay_missing")
    public String androidPayMissing;

    /**
     * These are the dialog title, text and accept button, each read from its own key.
     */
    @JsonName("android_pay_dialog_title")
    public String androidPayDialogTitle;

    @JsonName("android_pay_dialog_text")
    public String androidPayDialogText;

    @JsonName("android_pay_dialog_accept_button")
    public String androidPayDialogAcceptButton;

    @JsonName("error_with_selected_account")
    public String errorWithSelectedAccount;

    @JsonName("error_spending_limit_exceeded")
    public String errorSpendingLimitExceeded;
}
