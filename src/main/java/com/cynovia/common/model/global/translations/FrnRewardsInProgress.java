/*
 * Holds the rewards-in-progress strings that Gson reads by key. Blank lines group them into the
 * title, week progress, continuity banner, empty state and button.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class FrnRewardsInProgress {
	@SerializedName("title_rewards_in_progress")
	public String titleRewardsInProgress;

	@SerializedName("progress_in_weeks")
	public String progressInWeeks;
	@SerializedName("progress_weeks_left")
	public String progressWeeksLeft;

	/**
	 * The singular and plural banner titles sit in two fields; this class stores both and chooses
	 * neither.
	 */
	@SerializedName("continuity_offer_banner_title_singular")
	public String continuityOfferBannerTitleSingular;
	@SerializedName("continuity_offer_banner_title")
	public String continuityOfferBannerTitle;
	@SerializedName("continuity_offer_banner_subtitle")
	public String continuityOfferBannerSubtitle;

	@SerializedName("no_rewards_title")
	public String noRewardsTitle;
	@SerializedName("no_rewards_subtitle")
	public String noRewardsSubtitle;

	@SerializedName("button_view_all_rewards")
	public String buttonViewAllRewards;
}
