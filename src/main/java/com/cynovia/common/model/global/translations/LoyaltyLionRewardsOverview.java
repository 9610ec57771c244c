package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds rewards overview strings, read from the JSON by key.
 */
public class LoyaltyLionRewardsOverview {
    @JsonName("header_title")
    public String headerTitle;

    /**
     * The key is singular "no_reward_title" even though the field name is plural.
     */
    @JsonName("no_reward_title")
    public String noRewardsTitle;

    @JsonName("no_reward_description")
    public String noRewardsDescription;

}
