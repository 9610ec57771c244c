/*
 * Holds the transaction list and transaction-detail strings, the currency, reward and measurement
 * symbols, and the empty-list title and subtitle. Gson fills each public field from the JSON key
 * in its @SerializedName, and a missing key leaves the field null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class FrnTransactions {

	//==============================================================================================
	// Class Members
	//==============================================================================================

	@SerializedName("title_transactions")
	public String titleTransactions;
	@SerializedName("text_transactions_date")
	public String textTransactionsDate;
	@SerializedName("text_transactions_reward")
	public String textTransactionsReward;
	@SerializedName("text_transactions_amount")
	public String textTransactionsAmount;
	/**
	 * The key updated is read as plain text; nothing here formats or parses it.
	 */
	@SerializedName("updated")
	public String updated;
	@SerializedName("alert_service_not_available")
	public String alertServiceNotAvailable;
	@SerializedName("alert_button_ok")
	public String alertButtonOk;
	@SerializedName("button_view_all_rewards")
	public String buttonViewAllRewards;

	/**
	 * measurement, currency_symbol and reward_symbol are stored as Strings exactly as read, with
	 * no numeric value attached.
	 */
	@SerializedName("measurement")
	public String measurement;

	@SerializedName("currency_symbol")
	public String currencySymbol;

	@SerializedName("reward_symbol")
	public String rewardSymbol;

	/**
	 * The detail-screen strings run from the title down to the card used. All of them except the
	 * title share the text_transaction_details_ prefix.
	 */
	@SerializedName("title_transaction_details")
	public String titleTransactionDetails;
	@SerializedName("text_transaction_details_date")
	public String textTransactionDetailsDate;
	@SerializedName("text_transaction_details_type")
	public String textTransactionDetailsType;
	@SerializedName("text_transaction_details_amount")
	public String textTransactionDetailsAmount;
	@SerializedName("text_transaction_details_rewards_earned")
	public String textTransactionDetailsRewardsEarned;
	@SerializedName("text_transaction_details_earned")
	public String textTransactionDetailsEarned;
	@SerializedName("text_transaction_details_eligible")
	public String textTransactionDetailsEligible;
	@SerializedName("text_transaction_details_redemeed")
	public String textTransactionDetailsRedemeed;
	@SerializedName("text_transaction_details_offer_name")
	public String textTransactionDetailsOfferName;
	@SerializedName("text_transaction_details_offer_details")
	public String textTransactionDetailsOfferDetails;
	@SerializedName("text_transaction_details_transaction_number")
	public String textTransactionDetailsTransactionNumber;
	@SerializedName("text_transaction_details_card_used")
	public String textTransactionDetailsCardUsed;

	/**
	 * The from and to labels for a date range are held in separate fields.
	 */
	@SerializedName("text_date_from")
	public String textDateFrom;
	@SerializedName("text_date_to")
	public String textDateTo;

	/**
	 * These hold the empty-list title and subtitle. Like every field here, they default to null,
	 * not an empty string, when their key is absent.
	 */
	@SerializedName("no_transactions_title")
	public String noTransactionsTitle;
	@SerializedName("no_transactions_subtitle")
	public String noTransactionsSubtitle;
}
