package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * These are content strings for MelveTo profile completion screen.
 */
public final class MelvetoProfileCompletion {

    /**
     * Profile completion form strings, read by key.
     */
    @JsonName("actionbar_title")
    public String actionbarTitle;

    @JsonName("actionbar_subtitle")
    public String actionbarSubtitle;

    @JsonName("firstname_hint")
    public String firstnameHint;

    @JsonName("lastname_hint")
    public String lastnameHint;

    @JsonName("email_hint")
    public String emailHint;

    @JsonName("phone_hint")
    public String phoneHint;

    @JsonName("ok_button")
    public String okButton;

    @JsonName("dialog_title")
    public String dialogTitle;

    @JsonName("dialog_text")
    public String dialogText;

    /**
     * Validation and alert messages for the profile form.
     */
    @JsonName("wrong_dob_message")
    public String wrongDobMessage;

    @JsonName("user_types_alert")
    public String userTypesAlert;

    @JsonName("eurocard_alert")
    public String eurocardAlert;

    @JsonName("dob_hint")
    public String dobHint;
}
