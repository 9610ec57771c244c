package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Title and subtitle for the loyalty registration screen.
 */
public final class PaymentsSettingsLoyaltyRegistration {

    @JsonName("top_title")
    public String topTitle;

    @JsonName("top_subtitle")
    public String topSubtitle;
}
