package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds the texts for the login success screen.
 */
public class PaymentsFrLoginSuccess {

    @JsonName("title")
    public String title;

    @JsonName("subtitle")
    public String subtitle;

    @JsonName("button_continue")
    public String buttonContinue;

}
