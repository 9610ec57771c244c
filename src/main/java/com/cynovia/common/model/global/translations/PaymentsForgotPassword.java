/*
 * Gathers the strings for password recovery by email and security question, plus a login details
 * block, all bound by Gson from their JSON keys.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class PaymentsForgotPassword {

    @SerializedName("text_description")
    public String textDescription;

    @SerializedName("top_title")
    public String topTitle;

    @SerializedName("top_subtitle")
    public String topSubtitle;

    @SerializedName("hint_email")
    public String hintEmail;

    @SerializedName("hint_security_question")
    public String hintSecurityQuestion;

    @SerializedName("hint_security_answer")
    public String hintSecurityAnswer;

    @SerializedName("forgot_security_question_link")
    public String forgotSecurityQuestionLink;

    @SerializedName("button_continue")
    public String buttonContinue;

    /**
     * Each alert's title and text are separate keys, so the JSON needs both for the alert to have
     * complete text.
     */
    @SerializedName("alert_text_invalid_question")
    public String alertTextInvalidQuestion;

    @SerializedName("alert_title_invalid_question")
    public String alertTitleInvalidQuestion;

    @SerializedName("alert_title_password_sent")
    public String alertTitlePasswordSent;

    @SerializedName("alert_text_password_sent")
    public String alertTextPasswordSent;

    /**
     * The login_details_* keys form a further set: email and password labels, title, subtitle,
     * text and button. These are separate from the hint_* input labels above.
     */
    @SerializedName("login_details_email")
    public String loginDetailsEmail;

    @SerializedName("login_details_password")
    public String loginDetailsPassword;

    @SerializedName("login_details_title")
    public String loginDetailsTitle;

    @SerializedName("login_details_subtitle")
    public String loginDetailsSubtitle;

    @SerializedName("login_details_text")
    public String loginDetailsText;

    @SerializedName("login_details_button")
    public String loginDetailsButton;
}
