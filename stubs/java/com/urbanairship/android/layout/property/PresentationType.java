// Stand-in for the Urban Airship layout SDK's PresentationType: how an in-app layout is presented, parsed from its JSON name.
package com.urbanairship.android.layout.property;

import com.urbanairship.json.JsonException;

public enum PresentationType {
    BANNER("banner"),
    MODAL("modal");

    private final String value;

    PresentationType(String value) {
        this.value = value;
    }

    public static PresentationType from(String value) throws JsonException {
        for (PresentationType item : values()) {
            if (item.value.equalsIgnoreCase(value)) {
                return item;
            }
        }
        throw new JsonException("Unknown PresentationType value: " + value);
    }
}
