package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds the texts for the login screen.
 */
public class PaymentsFRLogin {

    @JsonName("top_title")
    public String topTitle;

    @JsonName("top_subtitle")
    public String topSubtitle;

    @JsonName("username_hint")
    public String usernameHint;

    @JsonName("password_hint")
    public String passwordHint;

    @JsonName("submit_button_title")
    public String submitButtonTitle;

    @JsonName("submit_button_subtitle")
    public String submitButtonSubtitle;

    @JsonName("forgot_password_text")
    public String forgotPasswordText;

    @JsonName("error_information_entered")
    public String errorInformationEntered;

    @JsonName("banner_text")
    public String bannerText;

    @JsonName("sign_in_with_another_account")
    public String signInWithAnotherAccount;

}
