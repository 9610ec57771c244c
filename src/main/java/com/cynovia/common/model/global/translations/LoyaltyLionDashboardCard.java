package com.cynovia.common.model.global.translations;

import a6.b_2;

/**
 * "visit_left" and "visits_left" are the singular and plural forms.
 */
public class LoyaltyLionDashboardCard {
    @b_2("visit_boost_title")
    public String visitBoostTitle;
    @b_2("visit_boost_subtitle")
    public String visitBoostSubtitle;
    @b_2("visit_left")
    public String visitLeft;
    @b_2("visits_left")
    public String visitsLeft;
    @b_2("fuel_reward")
    public String fuelReward;
    @b_2("fuel_reward_unlocked_label")
    public String fuelRewardUnlockedLabel;
}
