package com.cynovia.common.model.global.translations;

import serialization.JsonName;

public final class PaymentsLogin {

    @JsonName("top_title")
    public String topTitle;

    @JsonName("top_subtitle")
    public String topSubtitle;

    @JsonName("button_login")
    public String buttonLogin;

    @JsonName("link_forgot_password")
    public String linkForgotPassword;

    /**
     * This key is separate from any general login error.
     */
    @JsonName("error_login_no_attempts")
    public String errorLoginNoAttempts;

    @JsonName("hint_email")
    public String hintEmail;

    @JsonName("hint_password")
    public String hintPassword;

}
