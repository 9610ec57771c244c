/*
 * Holds the localized strings for the user comparison screen. Gson fills each public String field
 * from its annotated JSON key and leaves absent ones null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class DriveCompareUsers {
    /**
     * These acceleration, braking and smooth labels are separate fields from the similar spider
     * texts in other translation classes, so each screen's wording can differ.
     */
    @SerializedName("acceleration_text")
    public String accelerationText;
    @SerializedName("braking_text")
    public String brakingText;
    @SerializedName("general_statistics_header")
    public String generalStatisticsHeader;
    @SerializedName("efficiency_text")
    public String efficiencyText;
    @SerializedName("journeys_text")
    public String journeysText;
    @SerializedName("total_distance_text")
    public String totalDistanceText;
    @SerializedName("total_time_text")
    public String totalTimeText;
    @SerializedName("smooth_text")
    public String smoothText;
    @SerializedName("screen_title")
    public String screenTitle;
}
