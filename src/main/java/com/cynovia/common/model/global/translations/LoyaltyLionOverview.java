package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds loyalty overview screen strings, filled by name from a JSON object; a key missing from the
 * JSON leaves its field null.
 */
public class LoyaltyLionOverview {
    @JsonName("screen_title")
    public String screenTitle;

    @JsonName("rewards_title")
    public String rewardsTitle;

    @JsonName("goodwill_reward_subtitle")
    public String goodwillRewardSubtitle;

    @JsonName("goodwill_reward_see_details")
    public String goodwillRewardSeeDetails;

    @JsonName("goodwill_reward_view_later")
    public String goodwillRewardViewLater;

    /**
     * The JSON keys say "offer" while the fields say "reward"; renaming a field keeps the mapping,
     * but changing the key breaks it.
     */
    @JsonName("surprise_offer_subtitle")
    public String surpriseRewardSubtitle;

    @JsonName("surprise_offer_see_details")
    public String surpriseRewardSeeDetails;

    @JsonName("surprise_offer_view_later")
    public String surpriseRewardViewLater;

    @JsonName("footer_text")
    public String footerText;

    @JsonName("partners_button")
    public String partnersButton;

    @JsonName("see_all_rewards_title")
    public String seeAllRewardsTitle;

    @JsonName("see_all_rewards_subtitle")
    public String seeAllRewardsSubTitle;

    @JsonName("see_all_member_benefits_title")
    public String seeAllMemberBenefitsTitle;

    @JsonName("see_all_member_benefits_subtitle")
    public String seeAllMemberBenefitsSubtitle;

    @JsonName("last_transaction_title")
    public String lastTransactionTitle;

    @JsonName("last_transaction_subtitle")
    public String lastTransactionSubtitle;

    @JsonName("connection_error_text")
    public String connectionErrorText;

    @JsonName("connection_error_title")
    public String connectionErrorTitle;

    @JsonName("error_text")
    public String errorText;

    /**
     * Three separate keys cover the empty rewards case: no_rewards, no_rewards_title and
     * no_rewards_text.
     */
    @JsonName("no_rewards")
    public String noRewards;

    @JsonName("no_rewards_title")
    public String noRewardsTitle;

    @JsonName("no_rewards_text")
    public String noRewardsText;

    @JsonName("offers_title")
    public String offersTitle;

}
