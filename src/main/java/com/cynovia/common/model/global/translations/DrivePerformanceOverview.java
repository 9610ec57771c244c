/*
 * Holds the performance overview strings: sync status, tier and totals, the journey history list
 * and the cheating alert. Gson fills every public String field from its annotated JSON key, and
 * missing keys stay null. The class carries text only, so status choices are made by its readers.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class DrivePerformanceOverview {
    /**
     * There are three sync states (synchronising, synchronised, not synchronised) plus a separate
     * no-status text.
     */
    @SerializedName("synchronising_text")
    public String synchronisingText;
    @SerializedName("synchronised_text")
    public String synchronisedText;
    @SerializedName("not_synchronised_text")
    public String notSynchronisedText;
    @SerializedName("no_status_text")
    public String noStatusText;
    @SerializedName("tier_status_text")
    public String tierStatusText;
    @SerializedName("total_distance_text")
    public String totalDistanceText;
    @SerializedName("total_time_text")
    public String totalTimeText;
    @SerializedName("efficiency_text")
    public String efficiencyText;
    @SerializedName("to_earn_text")
    public String toEarnText;
    @SerializedName("within_text")
    public String withinText;
    /**
     * Perfection comes as a pair: the pending text and the reached text.
     */
    @SerializedName("perfection_text")
    public String perfectionText;
    @SerializedName("perfection_reached_text")
    public String perfectionReachedText;
    @SerializedName("no_journeys_text")
    public String noJourneysText;
    @SerializedName("journey_history_header_text")
    public String journeyHistoryHeaderText;
    @SerializedName("your_overall_xp")
    public String yourOverallXp;
    /**
     * The spider labels here include both an average text and a best text, unlike the journey
     * details version, which has a current text instead of best.
     */
    @SerializedName("spider_performance_text")
    public String spiderPerformanceText;
    @SerializedName("spider_smooth_text")
    public String spiderSmoothText;
    @SerializedName("spider_average_text")
    public String spiderAverageText;
    @SerializedName("spider_best_text")
    public String spiderBestText;
    @SerializedName("spider_braking_text")
    public String spiderBrakingText;
    @SerializedName("spider_acceleration_text")
    public String spiderAccelerationText;
    @SerializedName("history_overview_empty_text")
    public String historyOverviewEmptyText;
    @SerializedName("route_name_placeholder")
    public String routeNamePlaceholder;
    /**
     * The cheating group has a route name, a button, a title and two subtitles. The second
     * subtitle's key spelling must match the JSON exactly, or that field stays null.
     */
    @SerializedName("cheating_route_name")
    public String cheatingRouteName;
    @SerializedName("cheating_alert_button")
    public String cheatingAlertButton;
    @SerializedName("cheating_alert_subtitle")
    public String cheatingAlertSubtitle;
    @SerializedName("cheating_alert_subtitle_overlaping")
    public String cheatingAlertSubtitleOverlaping;
    @SerializedName("cheating_alert_title")
    public String cheatingAlertTitle;
}
