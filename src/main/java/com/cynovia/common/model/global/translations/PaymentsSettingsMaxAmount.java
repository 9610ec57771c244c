package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Labels for the maximum amount setting screen.
 */
public final class PaymentsSettingsMaxAmount {

    @JsonName("top_title")
    public String topTitle;

    @JsonName("top_subtitle")
    public String topSubtitle;

    @JsonName("max_amount")
    public String maxAmount;

    @JsonName("info_text")
    public String infoText;

    @JsonName("submit_button")
    public String submitButton;
}
