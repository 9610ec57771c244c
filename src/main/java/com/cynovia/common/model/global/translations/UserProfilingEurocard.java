/*
 * Holds the strings of the user_profiling_eurocard section, filled by Gson key by key. It repeats
 * instruction_text and ok_button from UserProfiling but reads them from its own JSON object.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public final class UserProfilingEurocard {
    @SerializedName("instruction_text")
    public String instructionText;

    @SerializedName("actionbar_title")
    public String actionbarTitle;

    @SerializedName("check_no")
    public String checkNo;

    @SerializedName("check_yes")
    public String checkYes;

    @SerializedName("ok_button")
    public String okButton;
}
