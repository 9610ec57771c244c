/*
 * Holds the journey details strings: summary labels, spider chart labels, the name-journey dialog
 * and the delete button. Gson maps each annotated JSON key to its public String field. Any key
 * absent from the JSON leaves that field null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class DriveJourneyDetails {
    @SerializedName("continue_button")
    public String continueButton;
    @SerializedName("journey_efficiency_text")
    public String journeyEfficiencyText;
    @SerializedName("loading_route_text")
    public String loadingRouteText;
    @SerializedName("total_distance_text")
    public String totalDistanceText;
    @SerializedName("total_earned_xp")
    public String totalEarnedXp;
    @SerializedName("total_time_text")
    public String totalTimeText;
    @SerializedName("tips_header_text")
    public String tipsHeaderText;
    @SerializedName("journey_details_title")
    public String journeyDetailsTitle;
    /**
     * The spider labels repeat keys used in other translation classes, but each class maps them
     * independently. The same key here and elsewhere can therefore hold different JSON values,
     * depending on which object Gson parses.
     */
    @SerializedName("spider_performance_text")
    public String spiderPerformanceText;
    @SerializedName("spider_smooth_text")
    public String spiderSmoothText;
    @SerializedName("spider_average_text")
    public String spiderAverageText;
    @SerializedName("spider_current_text")
    public String spiderCurrentText;
    @SerializedName("spider_braking_text")
    public String spiderBrakingText;
    @SerializedName("spider_acceleration_text")
    public String spiderAccelerationText;
    /**
     * The name-journey dialog strings are a title, a subtitle, an input text and a save button.
     * Each is a separate field, so one may be null while the others are set.
     */
    @SerializedName("name_journey_save_button")
    public String nameJourneySaveButton;
    @SerializedName("name_journey_subtitle")
    public String nameJourneySubtitle;
    @SerializedName("name_journey_text")
    public String nameJourneyText;
    @SerializedName("name_journey_title")
    public String nameJourneyTitle;
    @SerializedName("delete_journey_button")
    public String deleteJourneyButton;
}
