// Stand-in for the Urban Airship SDK's JsonValue: an immutable JSON value (null, string, boolean,
// number, JsonMap or JsonList) with the opt/get accessors the app reads payloads through.
package com.urbanairship.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class JsonValue implements JsonSerializable {

    public static final JsonValue NULL = new JsonValue(null);

    private final Object value;

    private JsonValue(Object value) {
        this.value = value;
    }

    /** Wraps a value; anything that can't be held as JSON becomes NULL. */
    public static JsonValue wrapOpt(Object object) {
        try {
            return wrap(object);
        } catch (JsonException e) {
            return NULL;
        }
    }

    public static JsonValue wrap(Object object) throws JsonException {
        if (object == null || object == JSONObject.NULL) {
            return NULL;
        }
        if (object instanceof JsonValue) {
            return (JsonValue) object;
        }
        if (object instanceof JsonMap || object instanceof JsonList) {
            return new JsonValue(object);
        }
        if (object instanceof JsonSerializable) {
            JsonValue v = ((JsonSerializable) object).toJsonValue();
            return v == null ? NULL : v;
        }
        if (object instanceof String || object instanceof Boolean || object instanceof Integer || object instanceof Long
                || object instanceof Character) {
            return new JsonValue(object instanceof Character ? object.toString() : object);
        }
        if (object instanceof Number) {
            double d = ((Number) object).doubleValue();
            if (Double.isNaN(d) || Double.isInfinite(d)) {
                throw new JsonException("Invalid number: " + object);
            }
            return new JsonValue(object);
        }
        if (object instanceof Map) {
            Map<String, JsonValue> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) object).entrySet()) {
                if (entry.getValue() != null) {
                    map.put(String.valueOf(entry.getKey()), wrap(entry.getValue()));
                }
            }
            return new JsonValue(new JsonMap(map));
        }
        if (object instanceof Collection) {
            List<JsonValue> list = new ArrayList<>();
            for (Object o : (Collection<?>) object) {
                if (o != null) {
                    list.add(wrap(o));
                }
            }
            return new JsonValue(new JsonList(list));
        }
        if (object instanceof JSONObject) {
            JSONObject json = (JSONObject) object;
            Map<String, JsonValue> map = new HashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, wrap(json.opt(key)));
            }
            return new JsonValue(new JsonMap(map));
        }
        if (object instanceof JSONArray) {
            JSONArray json = (JSONArray) object;
            List<JsonValue> list = new ArrayList<>();
            for (int i = 0; i < json.length(); i++) {
                list.add(wrap(json.opt(i)));
            }
            return new JsonValue(new JsonList(list));
        }
        // In this stub an array such as Object[] or int[] reaches this line and is rejected as
        // illegal. The SDK's JsonValue.wrap turns arrays into a JsonList.
        throw new JsonException("Illegal object: " + object);
    }

    public static JsonValue parseString(String json) throws JsonException {
        if (json == null || json.length() == 0) {
            return NULL;
        }
        try {
            return wrap(new JSONTokener(json).nextValue());
        } catch (JSONException e) {
            throw new JsonException("Unable to parse string", e);
        }
    }

    public boolean isNull() {
        return value == null;
    }

    /** The string, or null when the value is not a string. */
    public String getString() {
        return value instanceof String ? (String) value : null;
    }

    /** The number as an int, or the default when the value is not a number. */
    public int getInt(int defaultValue) {
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    /** The string, or an empty string when the value is not a string. */
    public String optString() {
        return value instanceof String ? (String) value : "";
    }

    public boolean getBoolean(boolean defaultValue) {
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    /** The map, or an empty map when the value is not an object. */
    public JsonMap optMap() {
        return value instanceof JsonMap ? (JsonMap) value : new JsonMap(null);
    }

    /** The list, or an empty list when the value is not an array. */
    public JsonList optList() {
        return value instanceof JsonList ? (JsonList) value : new JsonList(null);
    }

    @Override
    public JsonValue toJsonValue() {
        return this;
    }

    Object toJsonObject() throws JSONException {
        if (value == null) {
            return JSONObject.NULL;
        }
        if (value instanceof JsonMap) {
            return ((JsonMap) value).toJSONObject();
        }
        if (value instanceof JsonList) {
            return ((JsonList) value).toJSONArray();
        }
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof JsonValue)) {
            return false;
        }
        Object other = ((JsonValue) o).value;
        if (value == null) {
            return other == null;
        }
        if (value instanceof Number && other instanceof Number) {
            return ((Number) value).doubleValue() == ((Number) other).doubleValue();
        }
        return value.equals(other);
    }

    @Override
    public int hashCode() {
        return value == null ? 17 : value.hashCode();
    }

    /** The value as JSON text. */
    @Override
    public String toString() {
        try {
            if (value instanceof String) {
                return JSONObject.quote((String) value);
            }
            return String.valueOf(toJsonObject());
        } catch (JSONException e) {
            return "";
        }
    }
}
