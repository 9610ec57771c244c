/*
 * Three Gson-bound translated strings with getters.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class SsoNoInternet {

    @SerializedName("title")
    public String title;
    @SerializedName("text_top")
    public String textTop;
    @SerializedName("text_bottom")
    public String textBottom;

    /**
     * Getters return the stored field unchanged, so a key absent from the JSON yields null here.
     */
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
