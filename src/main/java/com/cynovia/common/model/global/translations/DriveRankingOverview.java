package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds the ranking overview texts, with one no-connection message for each load that can fail.
 */
public class DriveRankingOverview {
    @JsonName("add_vehicle_title")
    public String addVehicleTitle;
    @JsonName("add_vehicle_subtitle")
    public String addVehicleSubtitle;
    @JsonName("add_vehicle_no_connection")
    public String addVehicleNoConnection;

    @JsonName("user_progress_no_connection")
    public String userProgressNoConnection;

    @JsonName("load_details_no_connection")
    public String loadDetailsNoConnection;
}
