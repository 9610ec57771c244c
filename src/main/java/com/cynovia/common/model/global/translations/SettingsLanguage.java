/*
 * Holds the language and country selection strings, plus a login prompt and a logout confirmation
 * dialog. Gson fills each field from its annotated key and leaves it null when that key is absent.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class SettingsLanguage {

    @SerializedName("title_language")
    public String titleLanguage;

    @SerializedName("button_language_selection")
    public String buttonLanguageSelection;

    @SerializedName("title_country_selection")
    public String titleCountrySelection;

    @SerializedName("title_language_selection")
    public String titleLanguageSelection;

    @SerializedName("alert_log_in_message")
    public String alertLogInMessage;

    @SerializedName("alert_log_in_cancel")
    public String alertLogInCancel;

    @SerializedName("alert_log_in_ok")
    public String alertLogInOk;

    @SerializedName("button_confirm")
    public String buttonConfirm;

    /**
     * The field name uses a lowercase d, unlike its neighbours; Gson still binds it to
     * logout_dialog_title because the annotation decides the key.
     */
    @SerializedName("logout_dialog_title")
    public String logoutdialogTitle;

    @SerializedName("logout_dialog_continue_button")
    public String logoutDialogContinueButton;

    @SerializedName("logout_dialog_cancel_button")
    public String logoutDialogCancelButton;

    @SerializedName("logout_dialog_main_text")
    public String logoutDialogMainText;

}
