package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds the texts for password recovery: the email and security question steps, the sent-password
 * alerts, and the login-details screen.
 */
public final class PaymentsForgotPassword {

    @JsonName("text_description")
    public String textDescription;

    @JsonName("top_title")
    public String topTitle;

    @JsonName("top_subtitle")
    public String topSubtitle;

    @JsonName("hint_email")
    public String hintEmail;

    @JsonName("hint_security_question")
    public String hintSecurityQuestion;

    @JsonName("hint_security_answer")
    public String hintSecurityAnswer;

    @JsonName("forgot_security_question_link")
    public String forgotSecurityQuestionLink;

    @JsonName("button_continue")
    public String buttonContinue;

    /**
     * The invalid-question alert and the password-sent alert each have a title and a text.
     */
    @JsonName("alert_text_invalid_question")
    public String alertTextInvalidQuestion;

    @JsonName("alert_title_invalid_question")
    public String alertTitleInvalidQuestion;

    @JsonName("alert_title_password_sent")
    public String alertTitlePasswordSent;

    @JsonName("alert_text_password_sent")
    public String alertTextPasswordSent;

    @JsonName("login_details_email")
    public String loginDetailsEmail;

    @JsonName("login_details_password")
    public String loginDetailsPassword;

    @JsonName("login_details_title")
    public String loginDetailsTitle;

    @JsonName("login_details_subtitle")
    public String loginDetailsSubtitle;

    @JsonName("login_details_text")
    public String loginDetailsText;

    @JsonName("login_details_button")
    public String loginDetailsButton;
}
