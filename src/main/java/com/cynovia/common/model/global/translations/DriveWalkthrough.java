/*
 * Holds the walkthrough strings: a continue button and the hsse message title, text and
 * don't-show-again label, each filled by Gson by key.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class DriveWalkthrough {
    @SerializedName("continue_button")
    public String continueButton;
    @SerializedName("hsse_message_title")
    public String hsseMessageTitle;
    @SerializedName("hsse_message_dont_show_again_check")
    public String hsseMessageDontShowAgainCheck;
    @SerializedName("hsse_message_text")
    public String hsseMessageText;
}
