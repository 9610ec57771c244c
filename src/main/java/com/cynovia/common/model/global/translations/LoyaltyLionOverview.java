/*
 * Holds the loyalty overview screen's text in public String fields. Gson matches each field's
 * @SerializedName value against a JSON key, and any key missing from the JSON leaves its field
 * null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class LoyaltyLionOverview {
    @SerializedName("screen_title")
    public String screenTitle;

    @SerializedName("rewards_title")
    public String rewardsTitle;

    @SerializedName("goodwill_reward_subtitle")
    public String goodwillRewardSubtitle;

    @SerializedName("goodwill_reward_see_details")
    public String goodwillRewardSeeDetails;

    @SerializedName("goodwill_reward_view_later")
    public String goodwillRewardViewLater;

    /**
     * The three surprise fields read keys named surprise_offer_* even though their Java names say
     * Reward, so search by the annotation value when tracing a key.
     */
    @SerializedName("surprise_offer_subtitle")
    public String surpriseRewardSubtitle;

    @SerializedName("surprise_offer_see_details")
    public String surpriseRewardSeeDetails;

    @SerializedName("surprise_offer_view_later")
    public String surpriseRewardViewLater;

    @SerializedName("footer_text")
    public String footerText;

    @SerializedName("partners_button")
    public String partnersButton;

    @SerializedName("see_all_rewards_title")
    public String seeAllRewardsTitle;

    /**
     * The field name spells SubTitle with a capital T, unlike its neighbours; Gson uses only the
     * annotation value, so the spelling of the Java name has no effect on mapping.
     */
    @SerializedName("see_all_rewards_subtitle")
    public String seeAllRewardsSubTitle;

    @SerializedName("see_all_member_benefits_title")
    public String seeAllMemberBenefitsTitle;

    @SerializedName("see_all_member_benefits_subtitle")
    public String seeAllMemberBenefitsSubtitle;

    @SerializedName("last_transaction_title")
    public String lastTransactionTitle;

    @SerializedName("last_transaction_subtitle")
    public String lastTransactionSubtitle;

    @SerializedName("connection_error_text")
    public String connectionErrorText;

    @SerializedName("connection_error_title")
    public String connectionErrorTitle;

    @SerializedName("error_text")
    public String errorText;

    /**
     * no_rewards, no_rewards_title and no_rewards_text are three distinct keys, and each feeds its
     * own field.
     */
    @SerializedName("no_rewards")
    public String noRewards;

    @SerializedName("no_rewards_title")
    public String noRewardsTitle;

    @SerializedName("no_rewards_text")
    public String noRewardsText;

    @SerializedName("offers_title")
    public String offersTitle;

}
