package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds the texts shown when asking the user to log in again.
 */
public final class PaymentsChasePayReattach {

    @JsonName("title")
    public String title;

    @JsonName("top_subtitle")
    public String topSubtitle;

    @JsonName("header")
    public String header;

    @JsonName("text")
    public String text;

    @JsonName("button_login")
    public String buttonLogin;
}
