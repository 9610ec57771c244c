package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Profile labels; the field names carry a prefix their keys lack.
 */
public class SsoProfile {

    @JsonName("newsletter_label")
    public String ssoProfileNewsletter;
    @JsonName("shell_loyalty_label")
    public String ssoProfileLoyalty;
    @JsonName("shell_payments_label")
    public String ssoProfilePayments;

}
