/*
 * Strings for the forgot-password flow. These are the email, card number, date of birth and
 * security answer placeholders, the alert title and text, an OK button, and messages for
 * connection, form, date-of-birth, card and answer errors. Gson binds each field by its annotated
 * key.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class SolForgotPassword {

    @SerializedName("top_title")
    public String topTitle;

    @SerializedName("text_forgot_password")
    public String textForgotPassword;

    @SerializedName("placeholder_email")
    public String placeholderEmail;

    @SerializedName("link_security_question")
    public String linkSecurityQuestion;

    /**
     * The key order in this class has no effect on Gson, which matches by key, so the alert text
     * can come before its title.
     */
    @SerializedName("text_alert_forgot_password")
    public String textAlertForgotPassword;

    @SerializedName("title_alert_forgot_password")
    public String titleAlertForgotPassword;

    @SerializedName("alert_button_ok")
    public String alertButtonOk;

    @SerializedName("placeholder_card_number")
    public String placeholderCardNumber;

    @SerializedName("placeholder_confirm_email")
    public String placeholderConfirmEmail;

    @SerializedName("text_alert_card_number_error")
    public String textAlertCardNumberError;

    /**
     * This is only hint text. No date format is enforced by this class.
     */
    @SerializedName("placeholder_date_of_birth")
    public String placeholderDateOfBirth;

    @SerializedName("text_no_connection")
    public String textNoConnection;

    @SerializedName("text_alert_form_error")
    public String textAlertFormError;

    @SerializedName("text_alert_dob_error")
    public String textAlertDobError;

    @SerializedName("placeholder_security_answer")
    public String placeholderSecurityAnswer;

    @SerializedName("text_alert_answer_error")
    public String textAlertAnswerError;
}
