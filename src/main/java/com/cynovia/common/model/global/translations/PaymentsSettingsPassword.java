/*
 * Final Gson holder for password-change strings: field labels, alerts for a wrong current password
 * or invalid entry, three validation-rule texts and saving status messages, all filled by key and
 * null where absent.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class PaymentsSettingsPassword {

    @SerializedName("top_title")
    public String topTitle;

    @SerializedName("top_subtitle")
    public String topSubtitle;

    @SerializedName("old_password")
    public String oldPassword;

    @SerializedName("new_password")
    public String newPassword;

    @SerializedName("submit_button")
    public String submitButton;

    /**
     * The JSON key lacks the alert_ prefix the field carries; Gson reads wrong_current_password
     * whatever the field is named.
     */
    @SerializedName("wrong_current_password")
    public String alertWrongCurrentPassword;

    @SerializedName("alert_text_enter_valid_password")
    public String alertTextEnterValidPassword;

    @SerializedName("alert_text_invalid_password")
    public String alertTextInvalidPassword;

    @SerializedName("validation_length")
    public String validationLength;

    @SerializedName("validation_number")
    public String validationNumber;

    @SerializedName("validation_uppercase")
    public String validationUppercase;

    @SerializedName("saving_changes")
    public String savingChanges;

    @SerializedName("changes_saved")
    public String changesSaved;
}
