/*
 * Holds the change-email screen strings, filled by Gson through the annotated keys. The
 * placeholders, validation alerts, network and failure messages, and success dialog each load on
 * their own, with no fallback from one key to another.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class SettingsChangeEmail {

    /**
     * The same key appears in the password and personal-details classes too. Each class is filled
     * from its own JSON object, so the three values are independent.
     */
    @SerializedName("title_my_account")
    public String titleMyAccount;

    @SerializedName("subtitle_change_email")
    public String subtitleChangeEmail;

    @SerializedName("text_email_changes")
    public String textEmailChanges;

    @SerializedName("placeholder_old_email")
    public String placeholderOldEmail;

    @SerializedName("placeholder_new_email")
    public String placeholderNewEmail;

    @SerializedName("placeholder_confirm_email")
    public String placeholderConfirmEmail;

    @SerializedName("alert_email_mismatch_new")
    public String alertEmailMismatchNew;

    @SerializedName("alert_email_characters")
    public String alertEmailCharacters;

    @SerializedName("button_change_email")
    public String buttonChangeEmail;

    @SerializedName("internet_needed")
    public String internetNeeded;

    @SerializedName("unknown_error")
    public String unknownError;

    /**
     * This message and the success message come from separate keys, so callers choose between
     * them; nothing here decides which one is shown.
     */
    @SerializedName("email_change_fail_old_email")
    public String emailChangeFailOldEmail;

    @SerializedName("email_change_success")
    public String emailChangeSuccess;

    @SerializedName("button_ok")
    public String buttonOk;

    /**
     * This is distinct from button_ok above, so the success dialog's button can carry different
     * text from other OK buttons.
     */
    @SerializedName("email_change_success_ok_button")
    public String emailChangeSuccessOkButton;
}
