/*
 * Gson-bound strings for the shake-to-feedback dialog: title, message, three buttons and a
 * screenshot opt-out label. Unlike most sibling classes it is not final, so it can be subclassed.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class ShakeFeedback {

    @SerializedName("dialog_title")
    public String dialogTitle;

    @SerializedName("dialog_message")
    public String dialogMessage;

    @SerializedName("go_to_feedback_button")
    public String goToFeedbackButton;

    @SerializedName("opt_out_screenshot")
    public String optOutScreenshot;

    @SerializedName("not_now_button")
    public String notNowButton;

    @SerializedName("never_show_again_button")
    public String neverShowAgainButton;
}
