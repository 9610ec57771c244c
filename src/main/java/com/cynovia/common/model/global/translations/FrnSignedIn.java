package com.cynovia.common.model.global.translations;

import a6.b_2;

/**
 * Signed-in dashboard texts. Blank lines group the fields by screen area.
 */
public final class FrnSignedIn {

	//==============================================================================================
	// Class Members
	//==============================================================================================

	@b_2("frn_title")
	public String frnTitle;

	@b_2("frn_subtitle")
	public String frnSubtitle;

	@b_2("savings_amount_subtitle")
	public String savingsAmountSubtitle;

	@b_2("member_id_dialog_fr_link_title")
	public String memberIdDialogFrLinkTitle;
	@b_2("member_id_dialog_fr_link_subtitle_download")
	public String memberIdDialogFrLinkSubtitleDownload;
	@b_2("member_id_dialog_fr_link_subtitle_open")
	public String memberIdDialogFrLinkSubtitleOpen;

	@b_2("member_id_dialog_title")
	public String memberIdDialogTitle;
	@b_2("member_id_dialog_lifetime_savings")
	public String memberIdDialogLifetimeSavings;
	@b_2("member_id_dialog_reward_balance")
	public String memberIdDialogRewardBalance;

	/**
	 * There is a singular title beside the plural one, as in FrnRewardsInProgress.
	 */
	@b_2("text_rewards_state_title")
	public String textRewardsStateTitle;
	@b_2("text_rewards_state_title_singular")
	public String textRewardsStateTitleSingular;
	@b_2("text_rewards_state_subtitle")
	public String textRewardsStateSubtitle;
	@b_2("text_rewards_state_top")
	public String textRewardsStateTop;
	@b_2("text_rewards_state_completed_title")
	public String textRewardsStateCompletedTitle;
	@b_2("text_rewards_state_completed_subtitle")
	public String textRewardsStateCompletedSubtitle;
	@b_2("text_rewards_state_completed_detail")
	public String textRewardsStateCompletedDetail;
	@b_2("text_rewards_state_completed_reward_updated")
	public String textRewardsStateCompletedRewardUpdated;
	@b_2("text_rewards_state_in_progress_detail")
	public String textRewardsStateInProgressDetail;
	@b_2("text_rewards_state_empty_detail")
	public String textRewardsStateEmptyDetail;

	/**
	 * From here the field names no longer follow the annotation values. For example,
	 * "text_button_info" maps to infoButton and "text_button_pay_save" maps to paymentsButton.
	 * Search by the annotation string, not the field name.
	 */
	@b_2("text_button_info")
	public String infoButton;
	@b_2("button_request_card")
	public String buttonRequestCard;
	@b_2("link_about_bonus_miles")
	public String linkAboutBonusMiles;

	@b_2("link_log_out")
	public String linkLogOut;

	@b_2("label_point_balance")
	public String labelPointBalance;

	@b_2("text_last_transaction_title")
	public String textLastTransactionTitle;
	@b_2("text_amount_title")
	public String textAmountTitle;
	@b_2("text_savings_title")
	public String textSavingsTitle;
	@b_2("text_no_transactions_available")
	public String textNoTransactionsAvailable;
	@b_2("text_button_pay_save")
	public String paymentsButton;
	@b_2("text_button_station_locator")
	public String stationsButton;
	@b_2("text_button_settings")
	public String settingsButton;

	@b_2("text_member_id_title")
	public String memberIdTitle;
	@b_2("text_member_id_subtitle")
	public String memberIdSubtitle;

	/**
	 * "text_balance_*" maps to rewardsBalance* fields.
	 */
	@b_2("text_balance_title")
	public String rewardsBalanceTitle;
	@b_2("text_balance_subtitle")
	public String rewardsBalanceSubtitle;

	@b_2("text_last_update")
	public String textLastUpdate;
}
