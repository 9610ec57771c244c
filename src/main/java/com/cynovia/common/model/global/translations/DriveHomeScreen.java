package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds the home screen tab titles and the start/stop driving warning.
 */
public class DriveHomeScreen {
    @JsonName("add_vehicle_button")
    public String addVehicleButton;
    @JsonName("challenges_tab")
    public String challengesTab;
    @JsonName("driving_tips_tab")
    public String drivingTipsTab;
    @JsonName("efficiency_text")
    public String efficiencyText;
    @JsonName("leaderboards_tab")
    public String leaderboardsTab;
    @JsonName("performance_tab")
    public String performanceTab;
    @JsonName("ranking_tab")
    public String rankingTab;
    @JsonName("screen_title")
    public String screenTitle;
    @JsonName("start_drive_tab")
    public String startDriveTab;
    @JsonName("tier_status_text")
    public String tierStatusText;
    @JsonName("start_stop_driving_warning_text")
    public String startStopDrivingWarningText;
    @JsonName("start_stop_driving_warning_title")
    public String startStopDrivingWarningTitle;
    /**
     * The key drops "_text" but the field name ends in Text.
     */
    @JsonName("start_stop_driving_warning_not_show_again")
    public String startStopDrivingWarningNotShowAgainText;
}
