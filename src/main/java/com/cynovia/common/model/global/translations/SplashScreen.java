package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Translated strings for the splash screen; each field is null until the JSON supplies its key.
 */
public final class SplashScreen {
    @JsonName("title_splash")
    public String titleSplash;
    @JsonName("subtitle_splash")
    public String subtitleSplash;
    @JsonName("text_splash")
    public String textSplash;
    @JsonName("button_splash")
    public String buttonSplash;
    @JsonName("language_select")
    public String languageSelect;
    @JsonName("text_change_terms")
    public String textChangeTerms;
}
