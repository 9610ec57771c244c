package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds only the title of the language selection screen, read from the "title_language" key.
 */
public final class WelcomeLanguageSelect {
    @JsonName("title_language")
    public String titleLanguage;

}
