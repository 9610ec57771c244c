package com.cynovia.common.service.robbins.error;

import serialization.JsonName;

/**
 * Error details holding a code string and a message that carries language and text.
 */
public class RobbinsError {

    @JsonName("code")
    private String code;

    @JsonName("message")
    private RobbinsMessage message;

    public RobbinsError() {
        super();
    }

    public String getCode() {
        return code;
    }

    public RobbinsMessage getMessage() {
        return message;
    }

}
