package com.cynovia.common.model.global.translations;

import a6.b_2;

/**
 * Progress and banner texts for rewards in progress.
 */
public final class FrnRewardsInProgress {
	@b_2("title_rewards_in_progress")
	public String titleRewardsInProgress;

	@b_2("progress_in_weeks")
	public String progressInWeeks;
	@b_2("progress_weeks_left")
	public String progressWeeksLeft;

	/**
	 * There is a singular banner title beside the plural one, so the caller picks by count.
	 */
	@b_2("continuity_offer_banner_title_singular")
	public String continuityOfferBannerTitleSingular;
	@b_2("continuity_offer_banner_title")
	public String continuityOfferBannerTitle;
	@b_2("continuity_offer_banner_subtitle")
	public String continuityOfferBannerSubtitle;

	@b_2("no_rewards_title")
	public String noRewardsTitle;
	@b_2("no_rewards_subtitle")
	public String noRewardsSubtitle;

	@b_2("button_view_all_rewards")
	public String buttonViewAllRewards;
}
