/*
 * Holds the fuel rewards info screen strings: titles, info text, a terms button, an unlocked
 * label, a card subtitle, and visit counters and labels. Gson binds each field to its
 * @SerializedName key.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class LoyaltyLionFuelRewardsInfo {
    @SerializedName("screen_title")
    public String screenTitle;
    @SerializedName("header_title")
    public String headerTitle;
    @SerializedName("info_title")
    public String infoTitle;
    @SerializedName("info_text")
    public String infoText;
    @SerializedName("terms_conditions_button")
    public String termsConditionsButton;
    @SerializedName("fuel_reward_unlocked_label")
    public String fuelRewardUnlockedLabel;
    @SerializedName("fuel_reward_card_subtitle")
	public String fuelRewardCardSubtitle;
    /**
     * Singular and plural visit strings come in pairs, visit_remaining with visits_remaining and
     * visit_label with visits_label, alongside visits_remaining_label. All are stored side by
     * side.
     */
    @SerializedName("visits_remaining_label")
	public String visitsRemainingLabel;
    @SerializedName("visit_remaining")
	public String visitRemaining;
    @SerializedName("visit_label")
	public String visitLabel;
	@SerializedName("visits_remaining")
	public String visitsRemaining;
	@SerializedName("visits_label")
	public String visitsLabel;
	@SerializedName("visit_boost_label")
	public String visitBoostLabel;
}
