package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Translated strings for a yes or no popup.
 */
public class SsoPaymentsLoyaltyPopup {

    @JsonName("title")
    public String title;
    @JsonName("text")
    public String text;
    @JsonName("button_yes")
    public String buttonYes;
    @JsonName("button_no")
    public String buttonNo;
}
