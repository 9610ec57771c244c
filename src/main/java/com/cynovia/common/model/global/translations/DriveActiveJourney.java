/*
 * Holds strings for an active journey view and its first-journey alert, bound by Gson. The blank
 * lines between fields carry no meaning.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class DriveActiveJourney {

    @SerializedName("time_text")
    public String timeText;

    @SerializedName("resume_journey_text")
    public String resumeJourneyText;

    @SerializedName("distance_text")
    public String distanceText;

    /**
     * Three minimum keys cover speed, distance and both together, each a separate string with no
     * logic linking them.
     */
    @SerializedName("no_minimum_speed")
    public String noMinimumSpeed;

    @SerializedName("no_minimum_distance")
    public String noMinimumDistance;

    @SerializedName("no_minimum_distance_speed")
    public String noMinimumDistanceSpeed;

    /**
     * The first-journey alert has its own title, message and ok button keys, each null when absent
     * from the JSON.
     */
    @SerializedName("first_journey_alert_title")
    public String firstJourneyAlertTitle;

    @SerializedName("first_journey_alert_message")
    public String firstJourneyAlertMessage;

    @SerializedName("first_journey_alert_ok_button")
    public String firstJourneyAlertOkButton;

    @SerializedName("marshmallow_gps_issue_warning")
    public String marshmallowGpsIssueWarning;
}
