package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds terms and conditions strings, read from the JSON by key.
 */
public class LoyaltyLionTermsConditions {
    @JsonName("screen_title")
    public String screenTitle;

    @JsonName("terms_conditions_text")
    public String termsConditionsText;
}
