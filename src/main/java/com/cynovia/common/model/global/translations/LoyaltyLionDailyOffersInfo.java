package com.cynovia.common.model.global.translations;

import a6.b_2;

/**
 * Holds two labels.
 */
public class LoyaltyLionDailyOffersInfo {
    @b_2("screen_title")
    public String screenTitle;
    @b_2("terms_conditions_button")
    public String termsConditionsButton;
}
