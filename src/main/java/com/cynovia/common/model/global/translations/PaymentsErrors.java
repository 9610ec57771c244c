package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds the button texts shared by payment error screens.
 */
public class PaymentsErrors {

    @JsonName("button_see_instructions")
    public String buttonSeeInstructions;

    @JsonName("button_ok")
    public String buttonOk;
}
