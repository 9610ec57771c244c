package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Change password screen strings, laid out like the change email section; each class reads its own
 * copy of the shared key names.
 */
public final class SettingsChangePassword {

    @JsonName("title_my_account")
    public String titleMyAccount;

    @JsonName("subtitle_change_password")
    public String subtitleChangePassword;

    @JsonName("text_password_changes")
    public String textPasswordChanges;

    @JsonName("placeholder_old_password")
    public String placeholderOldPassword;

    @JsonName("placeholder_new_password")
    public String placeholderNewPassword;

    @JsonName("placeholder_confirm_password")
    public String placeholderConfirmPassword;

    /**
     * Mismatch against the new password and against the old one are separate messages.
     */
    @JsonName("alert_password_mismatch_new")
    public String alertPasswordMismatchNew;

    @JsonName("alert_password_mismatch_old")
    public String alertPasswordMismatchOld;

    @JsonName("alert_password_characters")
    public String alertPasswordCharacters;

    @JsonName("button_change_password")
    public String buttonChangePassword;

    @JsonName("internet_needed")
    public String internetNeeded;

    @JsonName("unknown_error")
    public String unknownError;

    @JsonName("password_change_success")
    public String passwordChangeSuccess;

    @JsonName("button_ok")
    public String buttonOk;

    /**
     * This is separate from button_ok and is used only for the success dialog's button label.
     */
    @JsonName("password_change_success_ok_button")
    public String passwordChangeSuccessOkButton;
}
