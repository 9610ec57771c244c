/*
 * Strings for the password setup step: headings, new and confirm password placeholders, a continue
 * button, a form alert, a generic error, and the notification and login-success texts. Gson binds
 * each field by its key.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class SolSetupPassword {

    @SerializedName("top_title")
    public String topTitle;

    @SerializedName("top_subtitle")
    public String topSubtitle;

    @SerializedName("text_new_password")
    public String textNewPassword;

    @SerializedName("placeholder_password_new")
    public String placeholderPasswordNew;

    @SerializedName("placeholder_password_confirm")
    public String placeholderPasswordConfirm;

    @SerializedName("button_continue")
    public String buttonContinue;

    @SerializedName("text_alert_form")
    public String textAlertForm;

    @SerializedName("notification_title_setup_password")
    public String notificationTitleSetupPassword;

    /**
     * The key is matched exactly as written, so the annotation must keep the same spelling as the
     * JSON entry.
     */
    @SerializedName("text_login_succes")
    public String textLoginSucces;

    @SerializedName("button_ok")
    public String buttonOk;

    @SerializedName("notification_text_setup_password")
    public String notificationTextSetupPassword;

    @SerializedName("text_alert_generic_error")
    public String textAlertGenericError;

}
