package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Shake-to-feedback dialog strings; not final, unlike most sibling translation classes.
 */
public class ShakeFeedback {

    @JsonName("dialog_title")
    public String dialogTitle;

    @JsonName("dialog_message")
    public String dialogMessage;

    @JsonName("go_to_feedback_button")
    public String goToFeedbackButton;

    @JsonName("opt_out_screenshot")
    public String optOutScreenshot;

    @JsonName("not_now_button")
    public String notNowButton;

    @JsonName("never_show_again_button")
    public String neverShowAgainButton;
}
