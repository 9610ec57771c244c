package com.cynovia.common.model.global.config;

import json.JsonName;

/**
 * Licence plate search settings from config; all values may be null.
 */
public class VrnSearch {

    @JsonName("helpscreen_enabled")
    private Boolean helpScreenEnabled;
    @JsonName("helpscreen_image")
    private String helpScreenImage;
    @JsonName("licenseplate_image")
    private String licensePlateImage;
    @JsonName("licenseplate_text_template")
    private String licensePlateTextTemplate;
    @JsonName("type")
    private String type;

    /**
     * Boxed, so null when absent; unboxing it directly throws.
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
