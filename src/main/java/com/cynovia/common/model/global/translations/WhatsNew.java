/*
 * Holds translated title and button strings that Gson fills by matching the JSON keys in each
 * @SerializedName. The fields are public with no accessors, and any key missing from the JSON
 * stays null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class WhatsNew {

    @SerializedName("title")
    public String title;

    @SerializedName("button_skip")
    public String buttonSkip;
    @SerializedName("button_done")
    public String buttonDone;
    @SerializedName("button_dismiss")
    public String buttonDismiss;
    @SerializedName("button_continue")
    public String buttonContinue;
    @SerializedName("button_one_page_continue")
    public String buttonOnePageContinue;
    @SerializedName("button_read_more")
    public String buttonReadMore;

}
