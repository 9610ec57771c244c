/*
 * Holds the select-business screen strings: title, search hint, empty result and two buttons. Gson
 * binds each public String field by its JSON key.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class DriveSelectBusiness {
    @SerializedName("no_results_text")
    public String noResultsText;
    @SerializedName("continue_button")
    public String continueButton;
    @SerializedName("screen_title")
    public String screenTitle;
    @SerializedName("skip_button")
    public String skipButton;
    @SerializedName("search_hint")
    public String searchHint;
}
