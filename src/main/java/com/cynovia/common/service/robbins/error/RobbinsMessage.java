package com.cynovia.common.service.robbins.error;

import serialization.JsonName;

/**
 * Error text together with its language tag, both read from JSON.
 */
public class RobbinsMessage {

    @JsonName("lang")
    private String lang;

    @JsonName("value")
    private String value;

    public RobbinsMessage() {
        super();
    }

    public String getLang() {
        return lang;
    }

    public String getValue() {
        return value;
    }

}
