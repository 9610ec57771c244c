package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * These are content strings for MelveTo add vehicle screen.
 */
public final class MelvetoAddVehicle {

    /**
     * The field names shorten the keys, but lookups use only the annotated key.
     */
    @JsonName("search_vrn")
    public String searchVrn;

    @JsonName("search_advance")
    public String searchAdvance;

    @JsonName("search_text")
    public String searchText;

    @JsonName("actionbar_subtitle")
    public String actionbarSubtitle;

    @JsonName("title_melveto_add_vehicle")
    public String titleMelvetoAddVehicle;

    @JsonName("list_header")
    public String listHeader;

    @JsonName("no_internet")
    public String noInternet;

    @JsonName("search_field_hint")
    public String searchFieldHint;
}
