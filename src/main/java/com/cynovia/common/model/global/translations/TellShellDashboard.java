/*
 * Holds the feedback dashboard strings, including one button label per feedback kind modelled
 * alongside it (application, loyalty, Mpp, station). Gson fills each from its @SerializedName key,
 * or leaves it null when the key is absent.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class TellShellDashboard {
    @SerializedName("button_application_feedback")
    public String buttonApplicationFeedback;
    @SerializedName("button_loyalty_feedback")
    public String buttonLoyaltyFeedback;
    @SerializedName("button_mpp_feedback")
    public String buttonMppFeedback;
    @SerializedName("button_station_feedback")
    public String buttonStationFeedback;
    @SerializedName("subtitle_feedback")
    public String subtitleFeedback;
    @SerializedName("text_feedback")
    public String textFeedback;
    /**
     * This key ends in _tell, which keeps it distinct from the search screen's
     * text_no_connection_search.
     */
    @SerializedName("text_no_connection_tell")
    public String textNoConnectionTell;
    @SerializedName("title_feedback")
    public String titleFeedback;
}
