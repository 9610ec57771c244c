/*
 * Carries a login form's titles, input hints, submit button texts, error and banner strings, each
 * filled by Gson from its JSON key.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class PaymentsFRLogin {

    @SerializedName("top_title")
    public String topTitle;

    @SerializedName("top_subtitle")
    public String topSubtitle;

    @SerializedName("username_hint")
    public String usernameHint;

    @SerializedName("password_hint")
    public String passwordHint;

    @SerializedName("submit_button_title")
    public String submitButtonTitle;

    @SerializedName("submit_button_subtitle")
    public String submitButtonSubtitle;

    @SerializedName("forgot_password_text")
    public String forgotPasswordText;

    /**
     * error_information_entered is one message for the whole form; this class has no error key for
     * individual fields.
     */
    @SerializedName("error_information_entered")
    public String errorInformationEntered;

    @SerializedName("banner_text")
    public String bannerText;

    @SerializedName("sign_in_with_another_account")
    public String signInWithAnotherAccount;

}
