/*
 * Holds one translated title string that Gson fills from "title_language".
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class WelcomeLanguageSelect {
    @SerializedName("title_language")
    public String titleLanguage;

}
