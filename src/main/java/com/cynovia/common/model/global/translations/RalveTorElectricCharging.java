package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Translated strings for electric charging station details.
 */
public class RalveTorElectricCharging {

    @JsonName("info_text")
    public String infoText;
    @JsonName("info_description")
    public String infoDescription;
    @JsonName("call_button")
    public String callButton;
    @JsonName("open_app_button")
    public String openAppButton;
}
