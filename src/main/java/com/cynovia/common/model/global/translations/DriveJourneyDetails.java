package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds the journey detail strings. The spider_* keys repeat names used in other classes but are
 * separate entries here.
 */
public class DriveJourneyDetails {
    @JsonName("continue_button")
    public String continueButton;
    @JsonName("journey_efficiency_text")
    public String journeyEfficiencyText;
    @JsonName("loading_route_text")
    public String loadingRouteText;
    @JsonName("total_distance_text")
    public String totalDistanceText;
    @JsonName("total_earned_xp")
    public String totalEarnedXp;
    @JsonName("total_time_text")
    public String totalTimeText;
    @JsonName("tips_header_text")
    public String tipsHeaderText;
    @JsonName("journey_details_title")
    public String journeyDetailsTitle;
    @JsonName("spider_performance_text")
    public String spiderPerformanceText;
    @JsonName("spider_smooth_text")
    public String spiderSmoothText;
    @JsonName("spider_average_text")
    public String spiderAverageText;
    @JsonName("spider_current_text")
    public String spiderCurrentText;
    @JsonName("spider_braking_text")
    public String spiderBrakingText;
    @JsonName("spider_acceleration_text")
    public String spiderAccelerationText;
    @JsonName("name_journey_save_button")
    public String nameJourneySaveButton;
    @JsonName("name_journey_subtitle")
    public String nameJourneySubtitle;
    @JsonName("name_journey_text")
    public String nameJourneyText;
    @JsonName("name_journey_title")
    public String nameJourneyTitle;
    @JsonName("delete_journey_button")
    public String deleteJourneyButton;
}
