package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Strings for the dashboard card.
 */
public class SmilesDashboard {

    @JsonName("card_title")
    public String cardTitle;

    @JsonName("card_subtitle")
    public String cardSubtitle;
}
