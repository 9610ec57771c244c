/*
 * Title and subtitle text for a dashboard card, loaded by Gson and null when missing.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class SmilesDashboard {

    @SerializedName("card_title")
    public String cardTitle;

    @SerializedName("card_subtitle")
    public String cardSubtitle;
}
