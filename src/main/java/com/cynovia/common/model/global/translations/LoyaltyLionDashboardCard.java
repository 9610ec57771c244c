/*
 * Holds dashboard card strings for a visit boost, the visits left and a fuel reward, read by Gson
 * from the @SerializedName keys.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class LoyaltyLionDashboardCard {
    @SerializedName("visit_boost_title")
    public String visitBoostTitle;
    @SerializedName("visit_boost_subtitle")
    public String visitBoostSubtitle;
    /**
     * The singular visit_left and the plural visits_left are two keys, and both are stored.
     */
    @SerializedName("visit_left")
    public String visitLeft;
    @SerializedName("visits_left")
    public String visitsLeft;
    @SerializedName("fuel_reward")
    public String fuelReward;
    @SerializedName("fuel_reward_unlocked_label")
    public String fuelRewardUnlockedLabel;
}
