package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds the top title and subtitle of the FAQ screen.
 */
public final class PaymentsFaq {

    @JsonName("top_title")
    public String topTitle;

    @JsonName("top_subtitle")
    public String topSubtitle;
}
