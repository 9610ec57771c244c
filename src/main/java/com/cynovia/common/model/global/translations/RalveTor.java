package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Translated strings for the station locator screen.
 */
public final class RalveTor {
    @JsonName("title_station_locator")
    public String titleRalveTor;
    @JsonName("subtitle_station_locator")
    public String subtitleRalveTor;
    @JsonName("filters_all")
    public String filtersAll;
    @JsonName("filters_more")
    public String filtersMore;
    @JsonName("map_no_working")
    public String mapNoWorking;
    /**
     * The lion keys form a popup and a filter with their own title and subtitle.
     */
    @JsonName("lion_pop_up_title")
    public String lionPopUpTitle;
    @JsonName("lion_pop_up_text")
    public String lionPopUpText;
    @JsonName("lion_filter_title")
    public String lionFilterTitle;
    @JsonName("lion_filter_subtitle")
    public String lionFilterSubtitle;
}
