package com.cynovia.common.service.robbins.error;

import serialization.JsonName;

/**
 * Top-level error shape; the error is read from the "odata.error" key.
 */
public class RobbinsErrorWrapper {

    @JsonName("odata.error")
    private RobbinsError error;

    public RobbinsErrorWrapper() {
        super();
    }

    public RobbinsError getError() {
        return error;
    }

}
