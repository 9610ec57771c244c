package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Language and country selection strings, including the logout confirmation dialog.
 */
public final class SettingsLanguage {

    @JsonName("title_language")
    public String titleLanguage;

    @JsonName("button_language_selection")
    public String buttonLanguageSelection;

    @JsonName("title_country_selection")
    public String titleCountrySelection;

    @JsonName("title_language_selection")
    public String titleLanguageSelection;

    @JsonName("alert_log_in_message")
    public String alertLogInMessage;

    @JsonName("alert_log_in_cancel")
    public String alertLogInCancel;

    @JsonName("alert_log_in_ok")
    public String alertLogInOk;

    @JsonName("button_confirm")
    public String buttonConfirm;

    /**
     * The field name differs in case from its siblings; the key string is what gets matched.
     */
    @JsonName("logout_dialog_title")
    public String logoutdialogTitle;

    @JsonName("logout_dialog_continue_button")
    public String logoutDialogContinueButton;

    @JsonName("logout_dialog_cancel_button")
    public String logoutDialogCancelButton;

    @JsonName("logout_dialog_main_text")
    public String logoutDialogMainText;

}
