package com.cynovia.common.model.global.config;

/**
 * A Robbins reminder type id that a reminder type stands for; the config gives it as a bare number.
 */
public class ExternalId {

    private int externalId;

    public int getExternalId() {
        return externalId;
    }

    public void setExternalId(int externalId) {
        this.externalId = externalId;
    }
}
