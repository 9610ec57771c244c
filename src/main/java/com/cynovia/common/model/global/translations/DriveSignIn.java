package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds the sign-in strings, including the login-disabled state.
 */
public class DriveSignIn {
    @JsonName("login_disabled_text")
    public String loginDisabledText;
    @JsonName("login_disabled_title")
    public String loginDisabledTitle;
    @JsonName("screen_title")
    public String screenTitle;
    @JsonName("shell_motorist_text")
    public String shellMotoristText;
}
