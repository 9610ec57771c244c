package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Translated strings for map and list interaction hints.
 */
public final class RalveTorInteraction {
    @JsonName("text_show_station_area")
    public String textShowStationArea;
    @JsonName("text_station_pull_up")
    public String textStationPullUp;
    @JsonName("text_list_view")
    public String textListView;
}
