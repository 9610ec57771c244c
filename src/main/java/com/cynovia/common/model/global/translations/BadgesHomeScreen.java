/*
 * Holds localized strings for a badge overview screen, including an empty-result title and
 * subtitle and a clear-filters label, all mapped by Gson from the annotated keys.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class BadgesHomeScreen {
    @SerializedName("screen_title")
    public String screenTitle;
    @SerializedName("title_progress_bar")
    public String titleProgressBar;
    @SerializedName("no_results_title")
    public String noResultsTitle;
    @SerializedName("no_results_subtitle")
    public String noResultsSubtitle;
    @SerializedName("clear_filters")
    public String clearFilters;
}
