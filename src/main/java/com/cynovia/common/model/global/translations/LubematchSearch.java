package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

/**
 * These are content strings for search lubematch history screen.
 */
public final class LubematchSearch {

    /**
     * Each field is filled from the JSON key in its annotation; any key the JSON lacks leaves that
     * field null.
     */
    @SerializedName("search_recent_text")
    public String searchRecentText;

    @SerializedName("no_recent_searches_title")
    public String noRecentSearchesTitle;

    @SerializedName("no_recent_searches_subtitle")
    public String noRecentSearchesSubtitle;
}
