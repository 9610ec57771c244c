/*
 * Holds the sign-in screen strings, including the disabled-login title and text. Gson maps each
 * annotated key to its public String field.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class DriveSignIn {
    @SerializedName("login_disabled_text")
    public String loginDisabledText;
    @SerializedName("login_disabled_title")
    public String loginDisabledTitle;
    @SerializedName("screen_title")
    public String screenTitle;
    @SerializedName("shell_motorist_text")
    public String shellMotoristText;
}
