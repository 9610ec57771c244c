package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds the journey analysis strings. The key spells "breaking" and the field names copy it;
 * search by that spelling.
 */
public class DriveJourneyAnalysis {
    @JsonName("abrupt_breaking_text")
    public String abruptBreakingText;
    @JsonName("abrupt_breaking_tip_text")
    public String abruptBreakingTipText;
    @JsonName("harsh_acceleration_text")
    public String harshAccelerationText;
    @JsonName("harsh_acceleration_tip_text")
    public String harshAccelerationTipText;
    @JsonName("low_speed_tip_text")
    public String lowSpeedTipText;
    @JsonName("high_speed_tip_text")
    public String highSpeedTipText;
    @JsonName("back_route_button")
    public String backRouteButton;
    @JsonName("continue_button")
    public String continueButton;
}
