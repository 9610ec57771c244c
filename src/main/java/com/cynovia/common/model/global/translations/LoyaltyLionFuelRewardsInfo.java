package com.cynovia.common.model.global.translations;

import a6.b_2;

/**
 * There are singular and plural visit labels, with "visit_*" beside "visits_*".
 */
public class LoyaltyLionFuelRewardsInfo {
    @b_2("screen_title")
    public String screenTitle;
    @b_2("header_title")
    public String headerTitle;
    @b_2("info_title")
    public String infoTitle;
    @b_2("info_text")
    public String infoText;
    @b_2("terms_conditions_button")
    public String termsConditionsButton;
    @b_2("fuel_reward_unlocked_label")
    public String fuelRewardUnlockedLabel;
    @b_2("fuel_reward_card_subtitle")
	public String fuelRewardCardSubtitle;
    @b_2("visits_remaining_label")
	public String visitsRemainingLabel;
    @b_2("visit_remaining")
	public String visitRemaining;
    @b_2("visit_label")
	public String visitLabel;
	@b_2("visits_remaining")
	public String visitsRemaining;
	@b_2("visits_label")
	public String visitsLabel;
	@b_2("visit_boost_label")
	public String visitBoostLabel;
}
