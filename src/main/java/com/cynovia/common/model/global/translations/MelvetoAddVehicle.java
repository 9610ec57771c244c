/*
 * Add-vehicle screen text filled by Gson, with one public String field for each JSON key named in
 * the annotations.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

/**
 * These are content strings for MelveTo add vehicle screen.
 */
public final class MelvetoAddVehicle {

    /**
     * search_vrn, search_advance and search_text are separate keys, and search_field_hint at the
     * end is a further separate key.
     */
    @SerializedName("search_vrn")
    public String searchVrn;

    @SerializedName("search_advance")
    public String searchAdvance;

    @SerializedName("search_text")
    public String searchText;

    @SerializedName("actionbar_subtitle")
    public String actionbarSubtitle;

    @SerializedName("title_melveto_add_vehicle")
    public String titleMelvetoAddVehicle;

    @SerializedName("list_header")
    public String listHeader;

    @SerializedName("no_internet")
    public String noInternet;

    @SerializedName("search_field_hint")
    public String searchFieldHint;
}
