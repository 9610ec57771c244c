// Stand-in for the Urban Airship layout SDK's Orientation: the screen orientation a placement selector applies to, parsed from its JSON name.
package com.urbanairship.android.layout.property;

import com.urbanairship.json.JsonException;

public enum Orientation {
    PORTRAIT("portrait"),
    LANDSCAPE("landscape");

    private final String value;

    Orientation(String value) {
        this.value = value;
    }

    public static Orientation from(String value) throws JsonException {
        for (Orientation item : values()) {
            if (item.value.equalsIgnoreCase(value)) {
                return item;
            }
        }
        throw new JsonException("Unknown Orientation value: " + value);
    }
}
