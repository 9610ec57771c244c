/*
 * Classifies stations into two kinds and parses a string code into one: fromType maps "1", "5" or
 * "6" to THIRD_PARTY_STATION and any other string, null included, to SHELL.
 */
package com.cynovia.common.util.StationUtil;

public enum Type {
    SHELL,
    THIRD_PARTY_STATION;

    public static Type fromType(String type) {
        if ("1".equals(type) || "5".equals(type) || "6".equals(type))
            return THIRD_PARTY_STATION;
        return SHELL;
    }
}
