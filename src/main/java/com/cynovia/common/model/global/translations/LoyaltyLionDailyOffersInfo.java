/*
 * Holds the screen title and the terms-and-conditions button label, read by Gson from screen_title
 * and terms_conditions_button.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class LoyaltyLionDailyOffersInfo {
    @SerializedName("screen_title")
    public String screenTitle;
    @SerializedName("terms_conditions_button")
    public String termsConditionsButton;
}
