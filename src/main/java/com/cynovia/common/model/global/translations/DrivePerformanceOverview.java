package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds the performance overview strings. The sync texts cover three states: in progress, done and
 * failed.
 */
public class DrivePerformanceOverview {
    @JsonName("synchronising_text")
    public String synchronisingText;
    @JsonName("synchronised_text")
    public String synchronisedText;
    @JsonName("not_synchronised_text")
    public String notSynchronisedText;
    @JsonName("no_status_text")
    public String noStatusText;
    @JsonName("tier_status_text")
    public String tierStatusText;
    @JsonName("total_distance_text")
    public String totalDistanceText;
    @JsonName("total_time_text")
    public String totalTimeText;
    @JsonName("efficiency_text")
    public String efficiencyText;
    @JsonName("to_earn_text")
    public String toEarnText;
    @JsonName("within_text")
    public String withinText;
    @JsonName("perfection_text")
    public String perfectionText;
    @JsonName("perfection_reached_text")
    public String perfectionReachedText;
    @JsonName("no_journeys_text")
    public String noJourneysText;
    @JsonName("journey_history_header_text")
    public String journeyHistoryHeaderText;
    @JsonName("your_overall_xp")
    public String yourOverallXp;
    @JsonName("spider_performance_text")
    public String spiderPerformanceText;
    @JsonName("spider_smooth_text")
    public String spiderSmoothText;
    @JsonName("spider_average_text")
    public String spiderAverageText;
    @JsonName("spider_best_text")
    public String spiderBestText;
    @JsonName("spider_braking_text")
    public String spiderBrakingText;
    @JsonName("spider_acceleration_text")
    public String spiderAccelerationText;
    @JsonName("history_overview_empty_text")
    public String historyOverviewEmptyText;
    @JsonName("route_name_placeholder")
    public String routeNamePlaceholder;
    @JsonName("cheating_route_name")
    public String cheatingRouteName;
    @JsonName("cheating_alert_button")
    public String cheatingAlertButton;
    @JsonName("cheating_alert_subtitle")
    public String cheatingAlertSubtitle;
    /**
     * "overlaping" is spelled that way in both the key and the field; search by that spelling.
     */
    @JsonName("cheating_alert_subtitle_overlaping")
    public String cheatingAlertSubtitleOverlaping;
    @JsonName("cheating_alert_title")
    public String cheatingAlertTitle;
}
