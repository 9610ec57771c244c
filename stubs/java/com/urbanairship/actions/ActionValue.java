// Stand-in for the Urban Airship SDK's ActionValue: the argument of a push action.
package com.urbanairship.actions;

import com.urbanairship.json.JsonValue;

public final class ActionValue {

    private final JsonValue value;

    public ActionValue(JsonValue value) {
        this.value = value != null ? value : JsonValue.NULL;
    }

    /** The value as a string, or null when it is not one. */
    public String getString() {
        return value.getString();
    }

    public JsonValue toJsonValue() {
        return value;
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
