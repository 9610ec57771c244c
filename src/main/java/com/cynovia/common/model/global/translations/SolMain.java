package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Loyalty main screen strings.
 */
public final class SolMain {

    @JsonName("content_loyalty_name")
    public String contentLoyaltyName;

    @JsonName("content_read_more")
    public String contentReadMore;

    @JsonName("button_log_in")
    public String buttonLogIn;

    @JsonName("button_signup_title")
    public String buttonSignupTitle;

    @JsonName("content_card_subtext")
    public String contentCardSubtext;

    @JsonName("button_get_card_title")
    public String buttonGetCardTitle;

    @JsonName("button_get_card_subtitle")
    public String buttonGetCardSubtitle;

}
