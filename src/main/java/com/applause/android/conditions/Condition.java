package com.applause.android.conditions;

import com.applause.android.protocol.JsonUtils;

import org.json.JSONObject;

/**
 * A snapshot of one part of the device's state: acquire() reads it, toJson() gives what was read.
 */
public abstract class Condition {

    protected final JSONObject values = new JSONObject();

    public abstract void acquire();

    protected void put(String key, Object value) {
        JsonUtils.safePut(values, key, value);
    }

    public JSONObject toJson() {
        return values;
    }
}
