/*
 * Holds the forgot-password strings: a title, a text and a cancel button. Being final, the class
 * cannot be extended, and Gson fills its fields by key.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class FrnForgotPassword {
    @SerializedName("cancel_button")
    public String cancelButton;

    @SerializedName("text_forgot_password")
    public String textForgotPassword;

    @SerializedName("title_forgot_password")
    public String titleForgotPassword;
}
