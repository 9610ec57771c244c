package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Labels for changing the password.
 */
public final class PaymentsSettingsPassword {

    @JsonName("top_title")
    public String topTitle;

    @JsonName("top_subtitle")
    public String topSubtitle;

    @JsonName("old_password")
    public String oldPassword;

    @JsonName("new_password")
    public String newPassword;

    @JsonName("submit_button")
    public String submitButton;

    /**
     * The JSON key has no "alert_" prefix, though the field name does; keep the annotation as it
     * is when renaming.
     */
    @JsonName("wrong_current_password")
    public String alertWrongCurrentPassword;

    @JsonName("alert_text_enter_valid_password")
    public String alertTextEnterValidPassword;

    @JsonName("alert_text_invalid_password")
    public String alertTextInvalidPassword;

    /**
     * The three validation strings name the length, number and uppercase checks, one label per
     * rule.
     */
    @JsonName("validation_length")
    public String validationLength;

    @JsonName("validation_number")
    public String validationNumber;

    @JsonName("validation_uppercase")
    public String validationUppercase;

    @JsonName("saving_changes")
    public String savingChanges;

    @JsonName("changes_saved")
    public String changesSaved;
}
