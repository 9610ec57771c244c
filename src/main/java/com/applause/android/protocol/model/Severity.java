/*
 * Four severity levels, each paired with a lowercase text. fromString matches either that text or
 * the constant's name, ignoring case, and falls back to MEDIUM.
 */
package com.applause.android.protocol.model;

/**
 * How bad a reported problem is.
 */
public enum Severity {
    LOW("low"),
    MEDIUM("medium"),
    HIGH("high"),
    CRITICAL("critical");

    private final String value;

    Severity(String value) {
        this.value = value;
    }

    public String getValueStr() {
        return value;
    }

    public static Severity getDefault() {
        return MEDIUM;
    }

    public static Severity fromString(String value) {
        if (value != null) {
            for (Severity severity : values()) {
                // Example: "HIGH", "high" and "High" all give HIGH, while "urgent", "" or null
                // fall through to MEDIUM.
                if (severity.value.equalsIgnoreCase(value) || severity.name().equalsIgnoreCase(value)) {
                    return severity;
                }
            }
        }
        return getDefault();
    }
}
