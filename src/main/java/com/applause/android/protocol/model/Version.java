/*
 * Immutable version made of a number and a name, read from and written to JSON objects under the
 * keys number and name. Missing JSON, or missing keys, give 0 and an empty name. Two versions are
 * equal when both fields match.
 */
package com.applause.android.protocol.model;

import com.applause.android.protocol.JsonModel;
import com.applause.android.protocol.JsonUtils;

import org.json.JSONObject;

/**
 * A version as number and name, as the server exchanges it.
 */
public class Version implements JsonModel {

    private final int number;
    private final String name;

    public Version(int number, String name) {
        this.number = number;
        this.name = name;
    }

    public int getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public static Version getDefault() {
        return new Version(0, "");
    }

    public static Version fromJSONObject(JSONObject object) {
        if (object == null) {
            return getDefault();
        }
        // optInt gives 0 for an absent number and the name defaults to empty, so an empty object
        // reads the same as getDefault().
        return new Version(object.optInt("number"), object.optString("name", ""));
    }

    @Override
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        JsonUtils.safePut(object, "number", number);
        JsonUtils.safePut(object, "name", name);
        return object;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Version)) return false;
        Version version = (Version) o;
        return number == version.number && (name == null ? version.name == null : name.equals(version.name));
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal versions always hash alike; for example,
        // Version(3, null) hashes to 93.
        return 31 * number + (name == null ? 0 : name.hashCode());
    }

    @Override
    public String toString() {
        return name + " (" + number + ")";
    }
}
