package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Password setup screen strings, covering the form, success and generic error.
 */
public final class SolSetupPassword {

    @JsonName("top_title")
    public String topTitle;

    @JsonName("top_subtitle")
    public String topSubtitle;

    @JsonName("text_new_password")
    public String textNewPassword;

    @JsonName("placeholder_password_new")
    public String placeholderPasswordNew;

    @JsonName("placeholder_password_confirm")
    public String placeholderPasswordConfirm;

    @JsonName("button_continue")
    public String buttonContinue;

    @JsonName("text_alert_form")
    public String textAlertForm;

    @JsonName("notification_title_setup_password")
    public String notificationTitleSetupPassword;

    /**
     * The key string must match the payload exactly, spelling included.
     */
    @JsonName("text_login_succes")
    public String textLoginSucces;

    @JsonName("button_ok")
    public String buttonOk;

    @JsonName("notification_text_setup_password")
    public String notificationTextSetupPassword;

    @JsonName("text_alert_generic_error")
    public String textAlertGenericError;

}
