package com.cynovia.common.model.global.translations;

import a6.b_2;

/**
 * Reward activation texts. Activation and deactivation each have a title and text pair.
 */
public class LoyaltyLionConditionalReward {
	@b_2("fuel_reward")
	public String fuelReward;
	@b_2("scan_card")
	public String scanCard;
	@b_2("activate")
	public String activate;
	@b_2("reward_in_progress")
	public String rewardInProgress;
	@b_2("reward_completed")
	public String rewardCompleted;
	@b_2("reward_activation_error_title")
	public String rewardActivationErrorTitle;
	@b_2("reward_activation_error_text")
	public String rewardActivationErrorText;
	@b_2("reward_deactivation_error_title")
	public String rewardDeactivationErrorTitle;
	@b_2("reward_deactivation_error_text")
	public String rewardDeactivationErrorText;
	@b_2("fuel_reward_subtext")
	public String fuelRewardSubtext;
	/**
	 * The expiration texts cover today, tomorrow, more than two days and more than one week.
	 */
	@b_2("reward_expiration_tomorrow")
	public String rewardExpirationTomorrow;
	@b_2("reward_expiration_more_two_days")
	public String rewardExpirationMoreTwoDays;
	@b_2("reward_expiration_more_one_week")
	public String rewardExpirationMoreOneWeek;
	@b_2("reward_expiration_today")
	public String rewardExpirationToday;
	@b_2("offer_expired_title")
	public String offerExpiredTitle;
	@b_2("offer_expired_subtitle")
	public String offerExpiredSubtitle;
}
