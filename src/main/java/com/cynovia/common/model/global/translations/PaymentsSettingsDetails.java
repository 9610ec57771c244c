package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Labels for the personal details screen in payments settings.
 */
public final class PaymentsSettingsDetails {

    @JsonName("top_title")
    public String topTitle;

    @JsonName("first_name")
    public String firstName;

    @JsonName("last_name")
    public String lastName;

    @JsonName("email")
    public String email;

    @JsonName("password")
    public String password;
}
