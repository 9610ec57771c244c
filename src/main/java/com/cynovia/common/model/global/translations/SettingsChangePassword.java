/*
 * Holds the change-password screen strings, deserialized by Gson from the annotated keys. The
 * three input placeholders, the validation alerts, the error messages and the success dialog text
 * are separate keys, and any key missing from the JSON leaves its field null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class SettingsChangePassword {

    @SerializedName("title_my_account")
    public String titleMyAccount;

    @SerializedName("subtitle_change_password")
    public String subtitleChangePassword;

    @SerializedName("text_password_changes")
    public String textPasswordChanges;

    @SerializedName("placeholder_old_password")
    public String placeholderOldPassword;

    @SerializedName("placeholder_new_password")
    public String placeholderNewPassword;

    @SerializedName("placeholder_confirm_password")
    public String placeholderConfirmPassword;

    /**
     * The mismatch alerts for the new and the old password are separate keys, so each failure case
     * gets its own message.
     */
    @SerializedName("alert_password_mismatch_new")
    public String alertPasswordMismatchNew;

    @SerializedName("alert_password_mismatch_old")
    public String alertPasswordMismatchOld;

    @SerializedName("alert_password_characters")
    public String alertPasswordCharacters;

    @SerializedName("button_change_password")
    public String buttonChangePassword;

    @SerializedName("internet_needed")
    public String internetNeeded;

    @SerializedName("unknown_error")
    public String unknownError;

    @SerializedName("password_change_success")
    public String passwordChangeSuccess;

    /**
     * The generic OK label and the success dialog's OK label load from different keys, so they can
     * differ.
     */
    @SerializedName("button_ok")
    public String buttonOk;

    @SerializedName("password_change_success_ok_button")
    public String passwordChangeSuccessOkButton;
}
