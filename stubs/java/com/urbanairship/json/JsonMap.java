// Stand-in for the Urban Airship SDK's JsonMap: an immutable JSON object, built through JsonMap.Builder.
package com.urbanairship.json;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * An immutable JSON object: the constructor and build() copy the entries into a private HashMap,
 * opt() turns a missing key into JsonValue.NULL, and toString renders the entries through
 * org.json's JSONObject, giving an empty string if that fails.
 */
public final class JsonMap implements JsonSerializable {

    private final Map<String, JsonValue> map;

    public JsonMap(Map<String, JsonValue> map) {
        this.map = map == null ? new HashMap<String, JsonValue>() : new HashMap<>(map);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** The value under key, or JsonValue.NULL when there is none. */
    public JsonValue opt(String key) {
        JsonValue value = map.get(key);
        return value != null ? value : JsonValue.NULL;
    }

    public JsonValue get(String key) {
        return map.get(key);
    }

    public boolean containsKey(String key) {
        return map.containsKey(key);
    }

    public boolean isEmpty() {
        return map.isEmpty();
    }

    public int size() {
        return map.size();
    }

    public Set<Map.Entry<String, JsonValue>> entrySet() {
        return Collections.unmodifiableMap(map).entrySet();
    }

    @Override
    public JsonValue toJsonValue() {
        return JsonValue.wrapOpt(this);
    }

    JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, JsonValue> entry : map.entrySet()) {
            json.put(entry.getKey(), entry.getValue().toJsonObject());
        }
        return json;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JsonMap && map.equals(((JsonMap) o).map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    @Override
    public String toString() {
        try {
            return toJSONObject().toString();
        } catch (JSONException e) {
            return "";
        }
    }

    public static final class Builder {
        private final Map<String, JsonValue> map = new HashMap<>();

        /** A null or NULL value leaves the key out. */
        public Builder put(String key, JsonSerializable value) {
            if (value == null || value.toJsonValue() == null || value.toJsonValue().isNull()) {
                map.remove(key);
            } else {
                map.put(key, value.toJsonValue());
            }
            return this;
        }

        public Builder put(String key, String value) {
            if (value == null) {
                map.remove(key);
            } else {
                map.put(key, JsonValue.wrapOpt(value));
            }
            return this;
        }

        public Builder put(String key, boolean value) {
            map.put(key, JsonValue.wrapOpt(value));
            return this;
        }

        public JsonMap build() {
            return new JsonMap(map);
        }
    }
}
