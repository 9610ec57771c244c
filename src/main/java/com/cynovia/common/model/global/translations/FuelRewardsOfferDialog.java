/*
 * Holds dialog strings in pairs, one for a one-time offer and one for a continuity offer, covering
 * the header text, body text, header title and body title. It also holds a dismiss button and a
 * unity text, and Gson binds each field to its @SerializedName key.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class FuelRewardsOfferDialog {
	@SerializedName("header_text_one_time_offer")
	public String headerTextOneTimeOffer;
	@SerializedName("header_text_continuity_offer")
	public String headerTextContinuityOffer;
	@SerializedName("body_text_one_time_offer")
	public String bodyTextOneTimeOffer;
	@SerializedName("body_text_continuity_offer")
	public String bodyTextContinuityOffer;
	@SerializedName("header_title_one_time_offer")
	public String headerTitleOneTimeOffer;
	@SerializedName("header_title_continuity_offer")
	public String headerTitleContinuityOffer;
	@SerializedName("body_title_one_time_offer")
	public String bodyTitleOneTimeOffer;
	@SerializedName("body_title_continuity_offer")
	public String bodyTitleContinuityOffer;
	/**
	 * The dismiss and unity strings have a single key each rather than a pair.
	 */
	@SerializedName("dismiss_button")
	public String dismissButton;
	@SerializedName("unity_text")
	public String unityText;
}
