/*
 * Final holder of translated strings filled by Gson; each field is read from its annotated JSON
 * key and stays null when that key is missing.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class RalveTor {
    /**
     * Gson matches the annotation value, not the field name, so the JSON must carry this key for
     * the field to be set.
     */
    @SerializedName("title_station_locator")
    public String titleRalveTor;
    @SerializedName("subtitle_station_locator")
    public String subtitleRalveTor;
    @SerializedName("filters_all")
    public String filtersAll;
    @SerializedName("filters_more")
    public String filtersMore;
    @SerializedName("map_no_working")
    public String mapNoWorking;
    @SerializedName("lion_pop_up_title")
    public String lionPopUpTitle;
    @SerializedName("lion_pop_up_text")
    public String lionPopUpText;
    @SerializedName("lion_filter_title")
    public String lionFilterTitle;
    @SerializedName("lion_filter_subtitle")
    public String lionFilterSubtitle;
}
