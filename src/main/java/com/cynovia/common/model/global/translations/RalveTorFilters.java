/*
 * Final holder of translated strings that Gson binds by annotated key, leaving null any field
 * whose key the JSON lacks.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class RalveTorFilters {
    @SerializedName("title_vehicle_filter")
    public String titleVehicleFilter;
    @SerializedName("title_filters")
    public String titleFilters;
    @SerializedName("title_fuel")
    public String titleFuel;
    @SerializedName("title_amenities")
    public String titleAmenities;
    /**
     * These three keys share the first_launch_fuel_filter stem but are read independently, so any
     * one can be null while the others are set.
     */
    @SerializedName("title_first_launch_fuel_filter")
    public String titleFirstLaunchFuelFilter;
    @SerializedName("subtitle_first_launch_fuel_filter")
    public String subtitleFirstLaunchFuelFilter;
    @SerializedName("title_first_launch_fuel_filter_button")
    public String titleFirstLaunchFuelFilterButton;
    @SerializedName("title_card_holder")
    public String titleCardHolder;
    @SerializedName("text_no_connection_filters")
    public String textNoConnectionFilters;
}
