/*
 * Holds the digital card screen title, the rewards title and the empty states for no rewards and
 * no card. The field noRewards binds to the key no_rewards_text.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class LoyaltyLionDigitalCard {
    @SerializedName("screen_title")
    public String screenTitle;
    @SerializedName("rewards_title")
    public String rewardsTitle;
    @SerializedName("no_rewards_title")
	public String noRewardsTitle;
	@SerializedName("no_rewards_text")
	public String noRewards;
    @SerializedName("no_card_title")
    public String noCardTitle;
    @SerializedName("no_card_text")
	public String noCardText;
}
