package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Translation strings for the feedback dashboard, with one button label per feedback kind:
 * application, loyalty, MPP and station.
 */
public final class TellShellDashboard {
    @JsonName("button_application_feedback")
    public String buttonApplicationFeedback;
    @JsonName("button_loyalty_feedback")
    public String buttonLoyaltyFeedback;
    @JsonName("button_mpp_feedback")
    public String buttonMppFeedback;
    @JsonName("button_station_feedback")
    public String buttonStationFeedback;
    @JsonName("subtitle_feedback")
    public String subtitleFeedback;
    @JsonName("text_feedback")
    public String textFeedback;
    @JsonName("text_no_connection_tell")
    public String textNoConnectionTell;
    @JsonName("title_feedback")
    public String titleFeedback;
}
