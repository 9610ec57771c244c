package com.cynovia.common.model.global.translations;

import a6.b_2;

/**
 * Each text comes in two forms, one-time and continuity. Keep the pairs aligned when adding keys.
 */
public class FuelRewardsOfferDialog {
	@b_2("header_text_one_time_offer")
	public String headerTextOneTimeOffer;
	@b_2("header_text_continuity_offer")
	public String headerTextContinuityOffer;
	@b_2("body_text_one_time_offer")
	public String bodyTextOneTimeOffer;
	@b_2("body_text_continuity_offer")
	public String bodyTextContinuityOffer;
	@b_2("header_title_one_time_offer")
	public String headerTitleOneTimeOffer;
	@b_2("header_title_continuity_offer")
	public String headerTitleContinuityOffer;
	@b_2("body_title_one_time_offer")
	public String bodyTitleOneTimeOffer;
	@b_2("body_title_continuity_offer")
	public String bodyTitleContinuityOffer;
	@b_2("dismiss_button")
	public String dismissButton;
	@b_2("unity_text")
	public String unityText;
}
