package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds the strings for the forgot-password view, including its cancel button.
 */
public final class FrnForgotPassword {
    @JsonName("cancel_button")
    public String cancelButton;

    @JsonName("text_forgot_password")
    public String textForgotPassword;

    @JsonName("title_forgot_password")
    public String titleForgotPassword;
}
