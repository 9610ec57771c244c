/*
 * Holds main button labels for the logged-in, logged-out and two goplus states, plus two welcome
 * texts, all bound by Gson.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class Dashboard {
    @SerializedName("main_button_logged_in")
    public String mainButtonLoggedIn;
    @SerializedName("main_button_logged_out")
    public String mainButtonLoggedOut;
    @SerializedName("main_button_goplus")
    public String mainButtonGoPlus;
    @SerializedName("main_button_goplus_join")
    public String mainButtonGoPlusJoin;
    /**
     * The welcome and welcome_back keys are separate, and this class does not pick between them.
     */
    @SerializedName("welcome")
    public String welcome;
    @SerializedName("welcome_back")
    public String welcomeBack;
}
