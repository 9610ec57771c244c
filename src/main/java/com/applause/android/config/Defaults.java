/*
 * Named build-time switches, each holding a Boolean; CLIENT_LOGGING holds false.
 */
package com.applause.android.config;

/**
 * Build-time switches of the kit.
 */
public enum Defaults {

    CLIENT_LOGGING(Boolean.FALSE);

    private final Boolean value;

    Defaults(Boolean value) {
        this.value = value;
    }

    public Boolean getValue() {
        return value;
    }
}
