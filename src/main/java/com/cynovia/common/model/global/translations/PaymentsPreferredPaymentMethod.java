package com.cynovia.common.model.global.translations;

import serialization.JsonName;

/**
 * Holds a single key, the screen title.
 */
public class PaymentsPreferredPaymentMethod {

    @JsonName("top_title")
    public String topTitle;
}
