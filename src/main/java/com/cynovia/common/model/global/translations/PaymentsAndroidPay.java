/*
 * Binds a payment screen's strings from JSON through Gson, one field per key.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class PaymentsAndroidPay {

    @SerializedName("screen_title")
    public String screenTitle;

    @SerializedName("error_payment_system")
    public String errorPaymentSystem;

    @SerializedName("error_title")
    public String errorTitle;

    /**
     * The ready, waiting and missing keys are three separate status strings; this class only
     * stores them and does not track which status applies.
     */
    @SerializedName("android_pay_ready")
    public String androidPayReady;

    @SerializedName("android_pay_waiting")
    public String androidPayWaiting;

    @SerializedName("android_pay_missing")
    public String androidPayMissing;

    @SerializedName("android_pay_dialog_title")
    public String androidPayDialogTitle;

    @SerializedName("android_pay_dialog_text")
    public String androidPayDialogText;

    @SerializedName("android_pay_dialog_accept_button")
    public String androidPayDialogAcceptButton;

    /**
     * The error strings for the selected account and for an exceeded spending limit are kept apart
     * from error_title and error_payment_system.
     */
    @SerializedName("error_with_selected_account")
    public String errorWithSelectedAccount;

    @SerializedName("error_spending_limit_exceeded")
    public String errorSpendingLimitExceeded;
}
