package com.cynovia.common.model.global.config;

/**
 * How the user checks in at a station for mobile payment; the config gives it as a bare string.
 */
public class CheckInMethod {

    public static final String GPS = "gps";
    public static final String QR = "qr";

    private String value;

    public CheckInMethod() {
    }

    public CheckInMethod(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
