package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Translated strings for the station list view, including its offline state.
 */
public final class RalveTorList {
    @JsonName("title_list")
    public String titleList;
    @JsonName("title_no_connection")
    public String titleNoConnection;
    @JsonName("text_no_connection_load_results")
    public String textNoConnectionLoadResults;
}
