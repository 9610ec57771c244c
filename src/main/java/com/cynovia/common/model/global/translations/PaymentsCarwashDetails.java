package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds the carwash detail texts.
 */
public class PaymentsCarwashDetails {

    @JsonName("top_title")
    public String topTitle;

    @JsonName("expires_at")
    public String expiresAt;

    /**
     * The field is spelled codTitle, while the JSON key is "code_title".
     */
    @JsonName("code_title")
    public String codTitle;
}
