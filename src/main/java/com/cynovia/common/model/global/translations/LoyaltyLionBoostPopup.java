/*
 * Holds the title, subtitle and button strings for a visit boost popup, bound by Gson to the
 * visit_boost_ keys.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class LoyaltyLionBoostPopup {
    @SerializedName("visit_boost_title")
    public String visitBoostTitle;
    @SerializedName("visit_boost_subtitle")
    public String visitBoostSubtitle;
    @SerializedName("visit_boost_button")
    public String visitBoostButton;
}
