// Stand-in for the Urban Airship layout SDK's WindowSize: the window size class a placement selector applies to, parsed from its JSON name.
package com.urbanairship.android.layout.property;

import com.urbanairship.json.JsonException;

public enum WindowSize {
    SMALL("small"),
    MEDIUM("medium"),
    LARGE("large");

    private final String value;

    WindowSize(String value) {
        this.value = value;
    }

    public static WindowSize from(String value) throws JsonException {
        for (WindowSize item : values()) {
            if (item.value.equalsIgnoreCase(value)) {
                return item;
            }
        }
        throw new JsonException("Unknown WindowSize value: " + value);
    }
}
