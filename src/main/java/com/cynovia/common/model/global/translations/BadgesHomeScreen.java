package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Text strings for the badge home screen, including the empty-result state shown after filtering.
 */
public class BadgesHomeScreen {
    @JsonName("screen_title")
    public String screenTitle;
    @JsonName("title_progress_bar")
    public String titleProgressBar;
    @JsonName("no_results_title")
    public String noResultsTitle;
    @JsonName("no_results_subtitle")
    public String noResultsSubtitle;
    @JsonName("clear_filters")
    public String clearFilters;
}
