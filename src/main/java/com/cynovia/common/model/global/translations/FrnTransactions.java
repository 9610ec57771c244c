package com.cynovia.common.model.global.translations;

import a6.b_2;

/**
 * Transaction list and detail texts.
 */
public final class FrnTransactions {

	//==============================================================================================
	// Class Members
	//==============================================================================================

	@b_2("title_transactions")
	public String titleTransactions;
	@b_2("text_transactions_date")
	public String textTransactionsDate;
	@b_2("text_transactions_reward")
	public String textTransactionsReward;
	@b_2("text_transactions_amount")
	public String textTransactionsAmount;
	@b_2("updated")
	public String updated;
	@b_2("alert_service_not_available")
	public String alertServiceNotAvailable;
	@b_2("alert_button_ok")
	public String alertButtonOk;
	@b_2("button_view_all_rewards")
	public String buttonViewAllRewards;

	/**
	 * Measurement, currency and reward symbols sit here as plain strings, so any formatting
	 * happens elsewhere.
	 */
	@b_2("measurement")
	public String measurement;

	@b_2("currency_symbol")
	public String currencySymbol;

	@b_2("reward_symbol")
	public String rewardSymbol;

	@b_2("title_transaction_details")
	public String titleTransactionDetails;
	@b_2("text_transaction_details_date")
	public String textTransactionDetailsDate;
	@b_2("text_transaction_details_type")
	public String textTransactionDetailsType;
	@b_2("text_transaction_details_amount")
	public String textTransactionDetailsAmount;
	@b_2("text_transaction_details_rewards_earned")
	public String textTransactionDetailsRewardsEarned;
	@b_2("text_transaction_details_earned")
	public String textTransactionDetailsEarned;
	@b_2("text_transaction_details_eligible")
	public String textTransactionDetailsEligible;
	/**
	 * The spelling "redemeed" appears in both the annotation value and the field name, so keep the
	 * two identical.
	 */
	@b_2("text_transaction_details_redemeed")
	public String textTransactionDetailsRedemeed;
	@b_2("text_transaction_details_offer_name")
	public String textTransactionDetailsOfferName;
	@b_2("text_transaction_details_offer_details")
	public String textTransactionDetailsOfferDetails;
	@b_2("text_transaction_details_transaction_number")
	public String textTransactionDetailsTransactionNumber;
	@b_2("text_transaction_details_card_used")
	public String textTransactionDetailsCardUsed;

	@b_2("text_date_from")
	public String textDateFrom;
	@b_2("text_date_to")
	public String textDateTo;

	@b_2("no_transactions_title")
	public String noTransactionsTitle;
	@b_2("no_transactions_subtitle")
	public String noTransactionsSubtitle;
}
