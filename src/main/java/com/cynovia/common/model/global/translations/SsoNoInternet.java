package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Translated strings for the no internet screen; getters return fields unchanged, null included.
 */
public class SsoNoInternet {

    @JsonName("title")
    public String title;
    @JsonName("text_top")
    public String textTop;
    @JsonName("text_bottom")
    public String textBottom;

    public String getTitle() {
        return title;
    }

    public String getTextTop() {
        return textTop;
    }

    public String getTextBottom() {
        return textBottom;
    }
}
