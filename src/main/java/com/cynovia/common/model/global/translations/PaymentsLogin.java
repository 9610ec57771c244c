/*
 * Holds the translated login screen strings, filled by Gson from JSON keys; a key missing from the
 * input leaves its field null. Renaming a field is harmless, but changing an annotation string
 * changes which key is read.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class PaymentsLogin {

    @SerializedName("top_title")
    public String topTitle;

    @SerializedName("top_subtitle")
    public String topSubtitle;

    @SerializedName("button_login")
    public String buttonLogin;

    @SerializedName("link_forgot_password")
    public String linkForgotPassword;

    @SerializedName("error_login_no_attempts")
    public String errorLoginNoAttempts;

    @SerializedName("hint_email")
    public String hintEmail;

    @SerializedName("hint_password")
    public String hintPassword;

}
