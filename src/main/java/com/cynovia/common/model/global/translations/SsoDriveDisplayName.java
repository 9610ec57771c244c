/*
 * Three Gson-bound translated strings, reachable either as public fields or through getters.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class SsoDriveDisplayName {

    @SerializedName("title")
    public String title;
    @SerializedName("text_description")
    public String textDescription;
    @SerializedName("button")
    public String button;

    /**
     * Getters return the field as stored, so each one yields null when its key was absent.
     */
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
