/*
 * Three translated strings that Gson reads from their annotated keys; a key absent from the JSON
 * leaves its field null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class RalveTorInteraction {
    @SerializedName("text_show_station_area")
    public String textShowStationArea;
    @SerializedName("text_station_pull_up")
    public String textStationPullUp;
    @SerializedName("text_list_view")
    public String textListView;
}
