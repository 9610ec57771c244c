package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Dashboard strings; the main button has logged-in, logged-out and GoPlus forms, and the greeting
 * has first-visit and returning forms.
 */
public final class Dashboard {
    @JsonName("main_button_logged_in")
    public String mainButtonLoggedIn;
    @JsonName("main_button_logged_out")
    public String mainButtonLoggedOut;
    @JsonName("main_button_goplus")
    public String mainButtonGoPlus;
    @JsonName("main_button_goplus_join")
    public String mainButtonGoPlusJoin;
    @JsonName("welcome")
    public String welcome;
    @JsonName("welcome_back")
    public String welcomeBack;
}
