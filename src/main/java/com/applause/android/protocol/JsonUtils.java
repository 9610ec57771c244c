package com.applause.android.protocol;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON helpers for building protocol messages.
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    /**
     * Puts a value without the checked exception (collections and maps become JSON arrays and
     * objects); a key that can't be set (null key, NaN) is left
     * out.
     */
    public static void safePut(JSONObject object, String key, Object value) {
        try {
            object.put(key, value == null ? JSONObject.NULL : JSONObject.wrap(value));
        } catch (JSONException e) {
            // left out, as documented
        }
    }
}
