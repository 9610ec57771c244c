/*
 * Holds the signed-in dashboard strings: heading, savings, member-ID dialog, rewards states,
 * buttons, last transaction, balance and update text. Gson writes each public field from the JSON
 * key in its @SerializedName and leaves null for any key the JSON lacks. Several fields are named
 * differently from their keys, so trace a string back to the JSON by its key, not by its field
 * name.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class FrnSignedIn {

	//==============================================================================================
	// Class Members
	//==============================================================================================

	@SerializedName("frn_title")
	public String frnTitle;

	@SerializedName("frn_subtitle")
	public String frnSubtitle;

	@SerializedName("savings_amount_subtitle")
	public String savingsAmountSubtitle;

	/**
	 * Three member-ID dialog link strings: one title and two subtitles, one for download and one
	 * for open. Only the strings are held here.
	 */
	@SerializedName("member_id_dialog_fr_link_title")
	public String memberIdDialogFrLinkTitle;
	@SerializedName("member_id_dialog_fr_link_subtitle_download")
	public String memberIdDialogFrLinkSubtitleDownload;
	@SerializedName("member_id_dialog_fr_link_subtitle_open")
	public String memberIdDialogFrLinkSubtitleOpen;

	@SerializedName("member_id_dialog_title")
	public String memberIdDialogTitle;
	@SerializedName("member_id_dialog_lifetime_savings")
	public String memberIdDialogLifetimeSavings;
	@SerializedName("member_id_dialog_reward_balance")
	public String memberIdDialogRewardBalance;

	/**
	 * The plural and singular rewards titles are separate keys; nothing in this class selects
	 * between them.
	 */
	@SerializedName("text_rewards_state_title")
	public String textRewardsStateTitle;
	@SerializedName("text_rewards_state_title_singular")
	public String textRewardsStateTitleSingular;
	@SerializedName("text_rewards_state_subtitle")
	public String textRewardsStateSubtitle;
	@SerializedName("text_rewards_state_top")
	public String textRewardsStateTop;
	@SerializedName("text_rewards_state_completed_title")
	public String textRewardsStateCompletedTitle;
	@SerializedName("text_rewards_state_completed_subtitle")
	public String textRewardsStateCompletedSubtitle;
	@SerializedName("text_rewards_state_completed_detail")
	public String textRewardsStateCompletedDetail;
	@SerializedName("text_rewards_state_completed_reward_updated")
	public String textRewardsStateCompletedRewardUpdated;
	@SerializedName("text_rewards_state_in_progress_detail")
	public String textRewardsStateInProgressDetail;
	@SerializedName("text_rewards_state_empty_detail")
	public String textRewardsStateEmptyDetail;

	/**
	 * The field infoButton binds to the key text_button_info. Renaming the field is safe, but the
	 * key must stay as it is.
	 */
	@SerializedName("text_button_info")
	public String infoButton;
	@SerializedName("button_request_card")
	public String buttonRequestCard;
	@SerializedName("link_about_bonus_miles")
	public String linkAboutBonusMiles;

	@SerializedName("link_log_out")
	public String linkLogOut;

	@SerializedName("label_point_balance")
	public String labelPointBalance;

	@SerializedName("text_last_transaction_title")
	public String textLastTransactionTitle;
	@SerializedName("text_amount_title")
	public String textAmountTitle;
	@SerializedName("text_savings_title")
	public String textSavingsTitle;
	@SerializedName("text_no_transactions_available")
	public String textNoTransactionsAvailable;
	/**
	 * paymentsButton, stationsButton and settingsButton read the text_button_pay_save,
	 * text_button_station_locator and text_button_settings keys.
	 */
	@SerializedName("text_button_pay_save")
	public String paymentsButton;
	@SerializedName("text_button_station_locator")
	public String stationsButton;
	@SerializedName("text_button_settings")
	public String settingsButton;

	/**
	 * memberIdTitle and memberIdSubtitle drop the text_ prefix of their keys.
	 */
	@SerializedName("text_member_id_title")
	public String memberIdTitle;
	@SerializedName("text_member_id_subtitle")
	public String memberIdSubtitle;

	/**
	 * rewardsBalanceTitle and rewardsBalanceSubtitle come from text_balance_title and
	 * text_balance_subtitle, which lack the rewards prefix.
	 */
	@SerializedName("text_balance_title")
	public String rewardsBalanceTitle;
	@SerializedName("text_balance_subtitle")
	public String rewardsBalanceSubtitle;

	@SerializedName("text_last_update")
	public String textLastUpdate;
}
