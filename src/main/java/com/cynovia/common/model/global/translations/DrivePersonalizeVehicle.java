package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds the vehicle personalization card strings.
 */
public class DrivePersonalizeVehicle {
    @JsonName("personalize_button")
    public String personalizeButton;
    @JsonName("skip_button")
    public String skipButton;
    @JsonName("card_title")
    public String cardTitle;
    @JsonName("card_text")
    public String cardText;
}
