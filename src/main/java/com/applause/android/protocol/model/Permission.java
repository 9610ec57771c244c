package com.applause.android.protocol.model;

/**
 * What the server lets this build do: FULL logs and reports on shake, DONT_LOG reports without
 * logs, NONE does neither.
 */
public enum Permission {
    FULL,
    DONT_LOG,
    NONE;

    /**
     * Unknown or empty text gives FULL, the default the kit starts with.
     */
    public static Permission fromString(String value) {
        if (value != null) {
            for (Permission permission : values()) {
                if (permission.name().equalsIgnoreCase(value)) {
                    return permission;
                }
            }
        }
        return FULL;
    }

    public boolean canLog() {
        return this == FULL;
    }

    public boolean canReport() {
        return this != NONE;
    }

    public boolean canShake() {
        return this != NONE;
    }
}
