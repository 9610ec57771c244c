package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Translated strings for the display name step; the getters return the fields as they are,
 * including null.
 */
public class SsoDriveDisplayName {

    @JsonName("title")
    public String title;
    @JsonName("text_description")
    public String textDescription;
    @JsonName("button")
    public String button;

    public String getTitle() {
        return title;
    }

    public String getTextDescription() {
        return textDescription;
    }

    public String getButton() {
        return button;
    }
}
