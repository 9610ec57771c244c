package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds the business selection screen strings.
 */
public class DriveSelectBusiness {
    @JsonName("no_results_text")
    public String noResultsText;
    @JsonName("continue_button")
    public String continueButton;
    @JsonName("screen_title")
    public String screenTitle;
    @JsonName("skip_button")
    public String skipButton;
    @JsonName("search_hint")
    public String searchHint;
}
