package com.cynovia.common.model.global.translations;

import serialization.JsonName;

/**
 * Strings for the indoor Sampus confirmation. It has a single key, "button".
 */
public class PaymentsSampusConfirmationIndoor {

    @JsonName("title")
    public String title;

    @JsonName("subtitle")
    public String subtitle;

    @JsonName("button")
    public String button;
}
