package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Title and subtitle pairs for transaction outcome messages; every outcome has a title_ key and a
 * matching subtitle_ key.
 */
public final class PaymentsTransactionMessages {

    @JsonName("top_title")
    public String topTitle;

    @JsonName("top_subtitle")
    public String topSubtitle;

    @JsonName("retry_button")
    public String retryButton;

    @JsonName("change_payment_current_transaction")
    public String changePaymentCurrentTransaction;

    @JsonName("subtitle_time_out")
    public String subtitleTimeOut;

    @JsonName("subtitle_cancellation_completed")
    public String subtitleCancellationCompleted;

    @JsonName("subtitle_cancel_by_site")
    public String subtitleCancelBySite;

    @JsonName("subtitle_connectivity_issue")
    public String subtitleConnectivityIssue;

    @JsonName("subtitle_technical_issue")
    public String subtitleTechnicalIssue;

    @JsonName("subtitle_paypal_wallet_issue")
    public String subtitlePaypalWalletIssue;

    @JsonName("subtitle_invalid_code")
    public String subtitleInvalidCode;

    @JsonName("subtitle_fuel_dispensed")
    public String subtitleFuelDispensed;

    /**
     * "cancelation" with one l is the JSON key's spelling and is separate from the
     * "cancellation_completed" keys; both spellings are read.
     */
    @JsonName("subtitle_cancelation_confirmed")
    public String subtitleCancelationConfirmed;

    @JsonName("subtitle_fueling_connectivity_issue")
    public String subtitleFuelingConnectivityIssue;

    @JsonName("title_time_out")
    public String titleTimeOut;

    @JsonName("title_cancellation_completed")
    public String titleCancellationCompleted;

    @JsonName("title_cancel_by_site")
    public String titleCancelBySite;

    @JsonName("title_connectivity_issue")
    public String titleConnectivityIssue;

    @JsonName("title_technical_issue")
    public String titleTechnicalIssue;

    @JsonName("title_paypal_wallet_issue")
    public String titlePaypalWalletIssue;

    @JsonName("title_invalid_code")
    public String titleInvalidCode;

    @JsonName("title_fuel_dispensed")
    public String titleFuelDispensed;

    @JsonName("title_cancelation_confirmed")
    public String titleCancelationConfirmed;

    @JsonName("title_fueling_connectivity_issue")
    public String titleFuelingConnectivityIssue;

    @JsonName("button_ok")
    public String buttonOk;

    /**
     * Strings for the location timeout dialog, with its own cancel and retry labels.
     */
    @JsonName("location_timeout_cancel")
    public String locationTimeoutCancel;

    @JsonName("location_timeout_message")
    public String locationTimeoutMessage;

    @JsonName("location_timeout_title")
    public String locationTimeoutTitle;

    @JsonName("location_timeout_retry")
    public String locationTimeoutRetry;
}
