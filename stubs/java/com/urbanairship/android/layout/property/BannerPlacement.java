// Stand-in for the Urban Airship layout SDK's BannerPlacement: where a banner sits (top or bottom)
// and its size, read from a placement object.
package com.urbanairship.android.layout.property;

import com.urbanairship.json.JsonException;
import com.urbanairship.json.JsonMap;

public final class BannerPlacement {

    private final String position;
    private final JsonMap size;

    public BannerPlacement(String position, JsonMap size) {
        this.position = position;
        this.size = size;
    }

    public static BannerPlacement fromJson(JsonMap json) throws JsonException {
        String position = json.opt("position").optString();
        if (!"top".equals(position) && !"bottom".equals(position)) {
            throw new JsonException("Failed to parse BannerPlacement! Unknown position: " + position);
        }
        return new BannerPlacement(position, json.opt("size").optMap());
    }

    public String getPosition() {
        return position;
    }

    public JsonMap getSize() {
        return size;
    }
}
