package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Translated strings for saved stations, including empty and offline states.
 */
public final class RalveTorSaved {
    @JsonName("title_saved")
    public String titleSaved;
    @JsonName("station_not_exist")
    public String stationNotExist;
    @JsonName("title_no_saved")
    public String titleNoSaved;
    @JsonName("text_to_save")
    public String textToSave;
    @JsonName("title_no_connection")
    public String titleNoConnection;
    @JsonName("text_no_connection_saved")
    public String textNoConnectionSaved;
}
