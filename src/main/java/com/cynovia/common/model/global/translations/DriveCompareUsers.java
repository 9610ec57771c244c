package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds the labels for the compare-users screen.
 */
public class DriveCompareUsers {
    @JsonName("acceleration_text")
    public String accelerationText;
    @JsonName("braking_text")
    public String brakingText;
    @JsonName("general_statistics_header")
    public String generalStatisticsHeader;
    @JsonName("efficiency_text")
    public String efficiencyText;
    @JsonName("journeys_text")
    public String journeysText;
    @JsonName("total_distance_text")
    public String totalDistanceText;
    @JsonName("total_time_text")
    public String totalTimeText;
    @JsonName("smooth_text")
    public String smoothText;
    @JsonName("screen_title")
    public String screenTitle;
}
