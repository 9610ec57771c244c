package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Forgot password flow strings; placeholder and error keys come in pairs per input: email, card
 * number, date of birth and security answer.
 */
public final class SolForgotPassword {

    @JsonName("top_title")
    public String topTitle;

    @JsonName("text_forgot_password")
    public String textForgotPassword;

    @JsonName("placeholder_email")
    public String placeholderEmail;

    @JsonName("link_security_question")
    public String linkSecurityQuestion;

    @JsonName("text_alert_forgot_password")
    public String textAlertForgotPassword;

    @JsonName("title_alert_forgot_password")
    public String titleAlertForgotPassword;

    @JsonName("alert_button_ok")
    public String alertButtonOk;

    @JsonName("placeholder_card_number")
    public String placeholderCardNumber;

    @JsonName("placeholder_confirm_email")
    public String placeholderConfirmEmail;

    @JsonName("text_alert_card_number_error")
    public String textAlertCardNumberError;

    @JsonName("placeholder_date_of_birth")
    public String placeholderDateOfBirth;

    @JsonName("text_no_connection")
    public String textNoConnection;

    @JsonName("text_alert_form_error")
    public String textAlertFormError;

    @JsonName("text_alert_dob_error")
    public String textAlertDobError;

    @JsonName("placeholder_security_answer")
    public String placeholderSecurityAnswer;

    @JsonName("text_alert_answer_error")
    public String textAlertAnswerError;
}
