package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Change email screen strings. title_my_account, internet_needed, unknown_error and button_ok
 * reuse key names from sibling classes but are read from this section.
 */
public final class SettingsChangeEmail {

    @JsonName("title_my_account")
    public String titleMyAccount;

    @JsonName("subtitle_change_email")
    public String subtitleChangeEmail;

    @JsonName("text_email_changes")
    public String textEmailChanges;

    @JsonName("placeholder_old_email")
    public String placeholderOldEmail;

    @JsonName("placeholder_new_email")
    public String placeholderNewEmail;

    @JsonName("placeholder_confirm_email")
    public String placeholderConfirmEmail;

    @JsonName("alert_email_mismatch_new")
    public String alertEmailMismatchNew;

    @JsonName("alert_email_characters")
    public String alertEmailCharacters;

    @JsonName("button_change_email")
    public String buttonChangeEmail;

    @JsonName("internet_needed")
    public String internetNeeded;

    @JsonName("unknown_error")
    public String unknownError;

    @JsonName("email_change_fail_old_email")
    public String emailChangeFailOldEmail;

    @JsonName("email_change_success")
    public String emailChangeSuccess;

    @JsonName("button_ok")
    public String buttonOk;

    /**
     * This is a separate key from button_ok, so the success dialog can use different wording from
     * other dialogs.
     */
    @JsonName("email_change_success_ok_button")
    public String emailChangeSuccessOkButton;
}
