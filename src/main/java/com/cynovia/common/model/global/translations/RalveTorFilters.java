package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Translated strings for the station locator filters.
 */
public final class RalveTorFilters {
    @JsonName("title_vehicle_filter")
    public String titleVehicleFilter;
    @JsonName("title_filters")
    public String titleFilters;
    @JsonName("title_fuel")
    public String titleFuel;
    @JsonName("title_amenities")
    public String titleAmenities;
    /**
     * The three first launch keys cover a prompt shown on first use of the fuel filter.
     */
    @JsonName("title_first_launch_fuel_filter")
    public String titleFirstLaunchFuelFilter;
    @JsonName("subtitle_first_launch_fuel_filter")
    public String subtitleFirstLaunchFuelFilter;
    @JsonName("title_first_launch_fuel_filter_button")
    public String titleFirstLaunchFuelFilterButton;
    @JsonName("title_card_holder")
    public String titleCardHolder;
    @JsonName("text_no_connection_filters")
    public String textNoConnectionFilters;
}
