/*
 * Six translated strings that Gson fills from the keys in their annotations; a key missing from
 * the JSON leaves its field null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class SplashScreen {
    @SerializedName("title_splash")
    public String titleSplash;
    @SerializedName("subtitle_splash")
    public String subtitleSplash;
    @SerializedName("text_splash")
    public String textSplash;
    @SerializedName("button_splash")
    public String buttonSplash;
    @SerializedName("language_select")
    public String languageSelect;
    @SerializedName("text_change_terms")
    public String textChangeTerms;
}
