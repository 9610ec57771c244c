/*
 * Final Gson holder for transaction outcome messages. Each of the ten outcomes comes as a
 * subtitle_ and title_ key pair with the same suffix, such as time_out or invalid_code, read into
 * separate fields, so adding an outcome means adding both. Further fields hold retry,
 * change-payment and ok labels and four location-timeout strings. Gson fills each field from its
 * annotated key and leaves it null when absent.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class PaymentsTransactionMessages {

    @SerializedName("top_title")
    public String topTitle;

    @SerializedName("top_subtitle")
    public String topSubtitle;

    @SerializedName("retry_button")
    public String retryButton;

    @SerializedName("change_payment_current_transaction")
    public String changePaymentCurrentTransaction;

    @SerializedName("subtitle_time_out")
    public String subtitleTimeOut;

    /**
     * cancellation_completed and cancelation_confirmed are different keys, each spelled exactly as
     * the JSON has it, so neither annotation can be changed without changing the JSON.
     */
    @SerializedName("subtitle_cancellation_completed")
    public String subtitleCancellationCompleted;

    @SerializedName("subtitle_cancel_by_site")
    public String subtitleCancelBySite;

    @SerializedName("subtitle_connectivity_issue")
    public String subtitleConnectivityIssue;

    @SerializedName("subtitle_technical_issue")
    public String subtitleTechnicalIssue;

    @SerializedName("subtitle_paypal_wallet_issue")
    public String subtitlePaypalWalletIssue;

    @SerializedName("subtitle_invalid_code")
    public String subtitleInvalidCode;

    @SerializedName("subtitle_fuel_dispensed")
    public String subtitleFuelDispensed;

    @SerializedName("subtitle_cancelation_confirmed")
    public String subtitleCancelationConfirmed;

    /**
     * fueling_connectivity_issue is a key of its own, apart from connectivity_issue, with its own
     * title field below.
     */
    @SerializedName("subtitle_fueling_connectivity_issue")
    public String subtitleFuelingConnectivityIssue;

    @SerializedName("title_time_out")
    public String titleTimeOut;

    @SerializedName("title_cancellation_completed")
    public String titleCancellationCompleted;

    @SerializedName("title_cancel_by_site")
    public String titleCancelBySite;

    @SerializedName("title_connectivity_issue")
    public String titleConnectivityIssue;

    @SerializedName("title_technical_issue")
    public String titleTechnicalIssue;

    @SerializedName("title_paypal_wallet_issue")
    public String titlePaypalWalletIssue;

    @SerializedName("title_invalid_code")
    public String titleInvalidCode;

    @SerializedName("title_fuel_dispensed")
    public String titleFuelDispensed;

    @SerializedName("title_cancelation_confirmed")
    public String titleCancelationConfirmed;

    @SerializedName("title_fueling_connectivity_issue")
    public String titleFuelingConnectivityIssue;

    @SerializedName("button_ok")
    public String buttonOk;

    @SerializedName("location_timeout_cancel")
    public String locationTimeoutCancel;

    @SerializedName("location_timeout_message")
    public String locationTimeoutMessage;

    @SerializedName("location_timeout_title")
    public String locationTimeoutTitle;

    @SerializedName("location_timeout_retry")
    public String locationTimeoutRetry;
}
