package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds the carwash list texts, including the empty state.
 */
public class PaymentsCarwash {

    @JsonName("expires_at")
    public String expiresAt;

    @JsonName("title_no_carwash_items")
    public String titleNoCarwashItems;

    @JsonName("subtitle_no_carwash_items")
    public String subtitleNoCarwashItems;
}
