package model;

import com.urbanairship.json.JsonMap;

/**
 * The view tree of a layout payload: the root view's type and its JSON description.
 */
public final class LayoutViewModel {

    private final String type;
    private final JsonMap json;

    public LayoutViewModel(String type, JsonMap json) {
        this.type = type;
        this.json = json;
    }

    public String getType() {
        return type;
    }

    public JsonMap getJson() {
        return json;
    }
}
