// Stand-in for the Urban Airship SDK's JsonList: an immutable JSON array.
package com.urbanairship.json;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub has no toString override, so it prints the Object default, unlike the SDK's JsonList,
 * which prints JSON array text.
 */
public final class JsonList implements JsonSerializable {

    private final List<JsonValue> list;

    public JsonList(List<JsonValue> list) {
        this.list = list == null ? new ArrayList<JsonValue>() : new ArrayList<>(list);
    }

    public JsonValue get(int index) {
        return list.get(index);
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    public int size() {
        return list.size();
    }

    @Override
    public JsonValue toJsonValue() {
        return JsonValue.wrapOpt(this);
    }

    JSONArray toJSONArray() throws JSONException {
        JSONArray array = new JSONArray();
        for (JsonValue value : list) {
            array.put(value.toJsonObject());
        }
        return array;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JsonList && list.equals(((JsonList) o).list);
    }

    @Override
    public int hashCode() {
        return list.hashCode();
    }
}
