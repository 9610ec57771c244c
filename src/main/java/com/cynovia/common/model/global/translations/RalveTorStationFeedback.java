/*
 * Holds the single station-feedback title string that Gson reads from JSON.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class RalveTorStationFeedback {
    @SerializedName("title_station_feedback")
    public String titleStationFeedback;
}
