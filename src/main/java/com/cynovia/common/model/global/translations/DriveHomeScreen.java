/*
 * Holds the home screen's tab labels, title and start/stop driving warning strings. Gson fills
 * these public String fields from their annotated JSON keys.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class DriveHomeScreen {
    @SerializedName("add_vehicle_button")
    public String addVehicleButton;
    /**
     * Each tab label is its own field, so a missing key blanks just that tab's text as null.
     */
    @SerializedName("challenges_tab")
    public String challengesTab;
    @SerializedName("driving_tips_tab")
    public String drivingTipsTab;
    @SerializedName("efficiency_text")
    public String efficiencyText;
    @SerializedName("leaderboards_tab")
    public String leaderboardsTab;
    @SerializedName("performance_tab")
    public String performanceTab;
    @SerializedName("ranking_tab")
    public String rankingTab;
    @SerializedName("screen_title")
    public String screenTitle;
    @SerializedName("start_drive_tab")
    public String startDriveTab;
    @SerializedName("tier_status_text")
    public String tierStatusText;
    /**
     * The start/stop driving warning has a title, a text and a don't-show-again label. Only the
     * last one has a field name that differs from its key.
     */
    @SerializedName("start_stop_driving_warning_text")
    public String startStopDrivingWarningText;
    @SerializedName("start_stop_driving_warning_title")
    public String startStopDrivingWarningTitle;
    @SerializedName("start_stop_driving_warning_not_show_again")
    public String startStopDrivingWarningNotShowAgainText;
}
