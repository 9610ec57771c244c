package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * These are content strings for search lubematch history screen.
 */
public final class LubematchSearch {

    /**
     * Each field is filled from the JSON key in its annotation; any key the JSON lacks leaves that
     * field null.
     */
    @JsonName("search_recent_text")
    public String searchRecentText;

    @JsonName("no_recent_searches_title")
    public String noRecentSearchesTitle;

    @JsonName("no_recent_searches_subtitle")
    public String noRecentSearchesSubtitle;
}
