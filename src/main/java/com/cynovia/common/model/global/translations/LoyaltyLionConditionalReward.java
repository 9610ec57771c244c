/*
 * Holds strings for a conditional fuel reward: labels, activation and deactivation error titles
 * and texts, expiry phrases, and an expired-offer title and subtitle. Gson binds each public field
 * to the JSON key in its @SerializedName.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class LoyaltyLionConditionalReward {
	@SerializedName("fuel_reward")
	public String fuelReward;
	@SerializedName("scan_card")
	public String scanCard;
	@SerializedName("activate")
	public String activate;
	@SerializedName("reward_in_progress")
	public String rewardInProgress;
	@SerializedName("reward_completed")
	public String rewardCompleted;
	/**
	 * Activation and deactivation errors each have a title and a text under separate keys.
	 */
	@SerializedName("reward_activation_error_title")
	public String rewardActivationErrorTitle;
	@SerializedName("reward_activation_error_text")
	public String rewardActivationErrorText;
	@SerializedName("reward_deactivation_error_title")
	public String rewardDeactivationErrorTitle;
	@SerializedName("reward_deactivation_error_text")
	public String rewardDeactivationErrorText;
	@SerializedName("fuel_reward_subtext")
	public String fuelRewardSubtext;
	/**
	 * There are four expiry strings: today, tomorrow, more than two days and more than one week.
	 * This class only stores them and picks none.
	 */
	@SerializedName("reward_expiration_tomorrow")
	public String rewardExpirationTomorrow;
	@SerializedName("reward_expiration_more_two_days")
	public String rewardExpirationMoreTwoDays;
	@SerializedName("reward_expiration_more_one_week")
	public String rewardExpirationMoreOneWeek;
	@SerializedName("reward_expiration_today")
	public String rewardExpirationToday;
	@SerializedName("offer_expired_title")
	public String offerExpiredTitle;
	@SerializedName("offer_expired_subtitle")
	public String offerExpiredSubtitle;
}
