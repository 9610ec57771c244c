/*
 * Final Gson holder for a safety notice: title, body, a don't-show-again checkbox label and a
 * continue button.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class SafetyMessage {

    @SerializedName("title_safety")
    public String titleSafety;

    @SerializedName("text_safety")
    public String textSafety;

    @SerializedName("check_dont_show_again")
    public String checkDontShowAgain;

    @SerializedName("button_continue")
    public String buttonContinue;
}
