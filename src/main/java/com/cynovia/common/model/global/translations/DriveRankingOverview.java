/*
 * Holds the ranking overview strings for adding a vehicle and for offline messages, filled by Gson
 * from the annotated keys.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class DriveRankingOverview {
    @SerializedName("add_vehicle_title")
    public String addVehicleTitle;
    @SerializedName("add_vehicle_subtitle")
    public String addVehicleSubtitle;
    /**
     * Three separate no-connection texts cover adding a vehicle, user progress and loading
     * details.
     */
    @SerializedName("add_vehicle_no_connection")
    public String addVehicleNoConnection;

    @SerializedName("user_progress_no_connection")
    public String userProgressNoConnection;

    @SerializedName("load_details_no_connection")
    public String loadDetailsNoConnection;
}
