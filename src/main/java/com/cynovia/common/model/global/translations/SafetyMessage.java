package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Safety notice text, with a "don't show again" checkbox label and a continue button.
 */
public final class SafetyMessage {

    @JsonName("title_safety")
    public String titleSafety;

    @JsonName("text_safety")
    public String textSafety;

    @JsonName("check_dont_show_again")
    public String checkDontShowAgain;

    @JsonName("button_continue")
    public String buttonContinue;
}
