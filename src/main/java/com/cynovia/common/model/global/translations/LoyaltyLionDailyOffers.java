/*
 * Holds the daily offers screen title, three header texts, a non-seasonal header subtitle and the
 * show-more and show-less button labels, each read by Gson from its key.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class LoyaltyLionDailyOffers {
    @SerializedName("screen_title")
    public String screenTitle;
    @SerializedName("header_text")
    public String headerText;
    @SerializedName("header_text_small")
    public String headerTextSmall;
    @SerializedName("header_title")
    public String headerTitle;
    @SerializedName("non_seasonal_header_subtitle")
	public String nonSeasonalHeaderSubtitle;
	@SerializedName("show_more_button")
	public String showMoreButton;
	@SerializedName("show_less_button")
	public String showLessButton;
}
