package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds the walkthrough strings. The dont-show-again checkbox text goes with the hsse message.
 */
public class DriveWalkthrough {
    @JsonName("continue_button")
    public String continueButton;
    @JsonName("hsse_message_title")
    public String hsseMessageTitle;
    @JsonName("hsse_message_dont_show_again_check")
    public String hsseMessageDontShowAgainCheck;
    @JsonName("hsse_message_text")
    public String hsseMessageText;
}
