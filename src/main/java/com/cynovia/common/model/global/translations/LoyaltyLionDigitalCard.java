package com.cynovia.common.model.global.translations;

import a6.b_2;

/**
 * "no_rewards_text" maps to the field noRewards, not noRewardsText.
 */
public class LoyaltyLionDigitalCard {
    @b_2("screen_title")
    public String screenTitle;
    @b_2("rewards_title")
    public String rewardsTitle;
    @b_2("no_rewards_title")
	public String noRewardsTitle;
	@b_2("no_rewards_text")
	public String noRewards;
    @b_2("no_card_title")
    public String noCardTitle;
    @b_2("no_card_text")
	public String noCardText;
}
