package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Text strings for an active drive journey, bound by JSON key.
 */
public class DriveActiveJourney {

    @JsonName("time_text")
    public String timeText;

    @JsonName("resume_journey_text")
    public String resumeJourneyText;

    @JsonName("distance_text")
    public String distanceText;

    /**
     * Three variants say which minimum is unmet: speed, distance, or both.
     */
    @JsonName("no_minimum_speed")
    public String noMinimumSpeed;

    @JsonName("no_minimum_distance")
    public String noMinimumDistance;

    @JsonName("no_minimum_distance_speed")
    public String noMinimumDistanceSpeed;

    /**
     * The title, message and OK button together form the first-journey alert.
     */
    @JsonName("first_journey_alert_title")
    public String firstJourneyAlertTitle;

    @JsonName("first_journey_alert_message")
    public String firstJourneyAlertMessage;

    @JsonName("first_journey_alert_ok_button")
    public String firstJourneyAlertOkButton;

    /**
     * Holds a warning text about a GPS issue, mapped from its own key.
     */
    @JsonName("marshmallow_gps_issue_warning")
    public String marshmallowGpsIssueWarning;
}
