/*
 * Rewards overview text read by Gson. The two no-reward fields map to singular no_reward_* keys
 * despite their plural Java names.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class LoyaltyLionRewardsOverview {
    @SerializedName("header_title")
    public String headerTitle;

    @SerializedName("no_reward_title")
    public String noRewardsTitle;

    @SerializedName("no_reward_description")
    public String noRewardsDescription;

}
