package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds only the terms and conditions title for settings.
 */
public final class SettingTermsConditions {

    @JsonName("title_terms_conditions")
    public String titleTermsConditions;
}
