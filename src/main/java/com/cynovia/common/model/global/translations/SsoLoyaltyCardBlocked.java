package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Translated strings for the blocked loyalty card message.
 */
public class SsoLoyaltyCardBlocked {

    @JsonName("header_title")
    public String headerTitle;
    @JsonName("message_title")
    public String messageTitle;
    @JsonName("message_subtitle")
    public String messageSubtitle;

}
