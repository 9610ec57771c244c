/*
 * Holds translated alert strings for payment pages, filled by Gson from JSON keys. The
 * location-timeout retry and cancel labels are separate keys. Missing keys stay null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class PaymentsPageAlerts {

	@SerializedName("top_title")
	public String topTitle;

	@SerializedName("location_timeout_retry")
	public String locationTimeoutRetry;

	@SerializedName("location_timeout_cancel")
	public String locationTimeoutCancel;

	/**
	 * "cancelation" with a single l must stay exactly as in the JSON, because Gson matches keys by
	 * exact, case-sensitive text.
	 */
	@SerializedName("title_cancelation_confirmed")
	public String titleCancelationConfirmed;

	@SerializedName("subtitle_cancelation_confirmed")
	public String subtitleCancelationConfirmed;

	@SerializedName("subtitle_two_paypal_wallet_issue")
	public String subtitleTwoPaypalWalletIssue;
}
