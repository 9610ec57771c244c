package com.cynovia.common.model.global.translations;

import a6.b_2;

/**
 * Daily offers screen texts. The show more and show less labels form a toggle pair.
 */
public class LoyaltyLionDailyOffers {
    @b_2("screen_title")
    public String screenTitle;
    @b_2("header_text")
    public String headerText;
    @b_2("header_text_small")
    public String headerTextSmall;
    @b_2("header_title")
    public String headerTitle;
    @b_2("non_seasonal_header_subtitle")
	public String nonSeasonalHeaderSubtitle;
	@b_2("show_more_button")
	public String showMoreButton;
	@b_2("show_less_button")
	public String showLessButton;
}
