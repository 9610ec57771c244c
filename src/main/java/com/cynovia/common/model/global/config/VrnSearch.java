/*
 * Holds the settings for vehicle registration number search, read from JSON by Gson: a help-screen
 * switch and image, a licence-plate image, a text template and a type string. Every getter returns
 * its field unchanged, so any of them can be null when the key is absent.
 */
package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

public class VrnSearch {

    @SerializedName("helpscreen_enabled")
    private Boolean helpScreenEnabled;
    @SerializedName("helpscreen_image")
    private String helpScreenImage;
    @SerializedName("licenseplate_image")
    private String licensePlateImage;
    @SerializedName("licenseplate_text_template")
    private String licensePlateTextTemplate;
    @SerializedName("type")
    private String type;

    /**
     * Returns a Boolean that may be null, so callers must check before unboxing.
     */
    public Boolean getHelpScreenEnabled() {
        return helpScreenEnabled;
    }

    public String getHelpScreenImage() {
        return helpScreenImage;
    }

    public String getLicensePlateImage() {
        return licensePlateImage;
    }

    public String getLicensePlateTextTemplate() {
        return licensePlateTextTemplate;
    }

    public String getType() {
        return type;
    }

}
