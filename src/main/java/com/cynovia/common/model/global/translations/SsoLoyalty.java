package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Translated strings for the loyalty setup completion screen.
 */
public class SsoLoyalty {

    @JsonName("setup_loyalty_completed_title")
    public String completionTitle;
    @JsonName("setup_loyalty_completed_text")
    public String completionText;
    /**
     * The name okButton differs from its key, which ends in completed_button.
     */
    @JsonName("setup_loyalty_completed_button")
    public String okButton;

}
