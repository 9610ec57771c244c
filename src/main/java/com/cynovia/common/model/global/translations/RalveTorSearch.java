package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Translation strings for station search screens, filled from JSON by key through JsonName. Field
 * names need not match keys, so renaming a field is safe but changing an annotation value breaks
 * the mapping.
 */
public final class RalveTorSearch {
    @JsonName("button_cancel")
    public String buttonCancel;
    /**
     * Key is alert_button_ok, not button_ok as in the feedback classes; the field name does not
     * follow the key.
     */
    @JsonName("alert_button_ok")
    public String buttonOk;
    @JsonName("error_station_search")
    public String errorStationSearch;
    @JsonName("no_result_search")
    public String noResultSearch;
    @JsonName("no_stations_found")
    public String noStationsFound;
    @JsonName("no_stations_found_filters")
    public String noStationsFoundFilters;
    @JsonName("placeholder_search")
    public String placeholderSearch;
    @JsonName("snackbar_edit_button")
    public String snackbarEditButton;
    @JsonName("text_no_connection_search")
    public String textNoConnectionSearch;
    @JsonName("title_no_connection")
    public String titleNoConnection;
    @JsonName("title_station_near")
    public String titleStationNear;
    @JsonName("title_station_recent")
    public String titleStationRecent;
}
