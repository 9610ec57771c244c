package com.cynovia.common.model.global.translations;

import json.JsonName;

@SuppressWarnings("unused")
public final class UserProfilingEurocard {
    @JsonName("instruction_text")
    public String instructionText;

    @JsonName("actionbar_title")
    public String actionbarTitle;

    /**
     * The two check labels are separate keys, so each answer can be translated independently.
     */
    @JsonName("check_no")
    public String checkNo;

    @JsonName("check_yes")
    public String checkYes;

    @JsonName("ok_button")
    public String okButton;
}
