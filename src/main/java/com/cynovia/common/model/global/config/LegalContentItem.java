package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

/**
 * A legal text of the config (terms, privacy policy, offers terms) with its version.
 */
public class LegalContentItem {

    @SerializedName("title")
    private String title;

    @SerializedName("text")
    private String text;

    @SerializedName("version")
    private String version;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getVersion() {
        return version;
    }
}
