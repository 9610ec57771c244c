// Stand-in for the Urban Airship layout SDK's ModalPlacement: the size of a modal,
// read from a placement object.
package com.urbanairship.android.layout.property;

import com.urbanairship.json.JsonException;
import com.urbanairship.json.JsonMap;

public final class ModalPlacement {

    private final JsonMap size;

    public ModalPlacement(JsonMap size, JsonMap margin, String shadeColor) {
        this.size = size;
    }

    public static ModalPlacement fromJson(JsonMap json) throws JsonException {
        JsonMap size = json.opt("size").optMap();
        if (size.isEmpty()) {
            throw new JsonException("Failed to parse ModalPlacement! Field 'size' is required.");
        }
        return new ModalPlacement(size, json.opt("margin").optMap(), json.opt("shade_color").optString());
    }

    public JsonMap getSize() {
        return size;
    }
}
