/*
 * Holds the journey analysis strings, each a public String that Gson fills from its annotated JSON
 * key.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class DriveJourneyAnalysis {
    /**
     * Braking and acceleration each come as a label plus a tip text. The speed items have only tip
     * texts, one for low speed and one for high speed.
     */
    @SerializedName("abrupt_breaking_text")
    public String abruptBreakingText;
    @SerializedName("abrupt_breaking_tip_text")
    public String abruptBreakingTipText;
    @SerializedName("harsh_acceleration_text")
    public String harshAccelerationText;
    @SerializedName("harsh_acceleration_tip_text")
    public String harshAccelerationTipText;
    @SerializedName("low_speed_tip_text")
    public String lowSpeedTipText;
    @SerializedName("high_speed_tip_text")
    public String highSpeedTipText;
    @SerializedName("back_route_button")
    public String backRouteButton;
    @SerializedName("continue_button")
    public String continueButton;
}
