package com.cynovia.common.model.global.translations;

import serialization.JsonName;

/**
 * Alert texts for payments pages. They cover location timeouts, cancellation and a wallet issue.
 */
public final class PaymentsPageAlerts {

	@JsonName("top_title")
	public String topTitle;

	@JsonName("location_timeout_retry")
	public String locationTimeoutRetry;

	@JsonName("location_timeout_cancel")
	public String locationTimeoutCancel;

	@JsonName("title_cancelation_confirmed")
	public String titleCancelationConfirmed;

	@JsonName("subtitle_cancelation_confirmed")
	public String subtitleCancelationConfirmed;

	/**
	 * The key is read exactly as written, including "two_paypal".
	 */
	@JsonName("subtitle_two_paypal_wallet_issue")
	public String subtitleTwoPaypalWalletIssue;
}
