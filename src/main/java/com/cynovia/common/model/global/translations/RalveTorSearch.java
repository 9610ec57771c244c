/*
 * Holds the search screen's localized strings. Gson fills each field from the JSON key named in
 * its @SerializedName, and leaves the field null when that key is absent from the JSON.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class RalveTorSearch {
    @SerializedName("button_cancel")
    public String buttonCancel;
    /**
     * The JSON key has an alert_ prefix that the field name drops. Gson matches on the annotation
     * value, not on the field name.
     */
    @SerializedName("alert_button_ok")
    public String buttonOk;
    @SerializedName("error_station_search")
    public String errorStationSearch;
    @SerializedName("no_result_search")
    public String noResultSearch;
    @SerializedName("no_stations_found")
    public String noStationsFound;
    @SerializedName("no_stations_found_filters")
    public String noStationsFoundFilters;
    @SerializedName("placeholder_search")
    public String placeholderSearch;
    @SerializedName("snackbar_edit_button")
    public String snackbarEditButton;
    @SerializedName("text_no_connection_search")
    public String textNoConnectionSearch;
    @SerializedName("title_no_connection")
    public String titleNoConnection;
    @SerializedName("title_station_near")
    public String titleStationNear;
    @SerializedName("title_station_recent")
    public String titleStationRecent;
}
