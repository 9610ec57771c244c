/*
 * Final Gson holder for password-setting strings: titles, two input hints, a continue button, a
 * mismatch error and a requirements alert, each filled from its @SerializedName key or left null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class PaymentsSetPassword {

    @SerializedName("top_title")
    public String topTitle;

    @SerializedName("top_subtitle")
    public String topSubtitle;

    @SerializedName("hint_password")
    public String hintPassword;

    @SerializedName("hint_confirm_password")
    public String hintConfirmPassword;

    @SerializedName("button_continue")
    public String buttonContinue;

    @SerializedName("error_password_mismatch")
    public String errorPasswordMismatch;

    @SerializedName("alert_password_requirements")
    public String alertPasswordRequirements;
}
