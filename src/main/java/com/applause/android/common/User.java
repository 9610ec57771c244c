/*
 * Holds one tester's email, name and avatar URL, and converts single testers and lists of them to
 * and from JSON with the keys email, name and avatar, so the quick login list can be stored and
 * rebuilt. toString returns the email alone, so a plain string rendering of a tester shows only
 * that.
 */
package com.applause.android.common;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A tester the server knows for this build, offered in the quick login list.
 */
public class User {

    private final String email;
    private final String name;
    private final String avatarUrl;

    public User(String email, String name, String avatarUrl) {
        this.email = email;
        this.name = name;
        this.avatarUrl = avatarUrl;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        com.applause.android.protocol.JsonUtils.safePut(object, "email", email);
        com.applause.android.protocol.JsonUtils.safePut(object, "name", name);
        com.applause.android.protocol.JsonUtils.safePut(object, "avatar", avatarUrl);
        return object;
    }

    public static User fromJson(JSONObject object) {
        // Missing keys become empty strings, while toJson writes whatever the fields hold.
        return new User(object.optString("email", ""), object.optString("name", ""), object.optString("avatar", ""));
    }

    /**
     * A missing array gives an empty list.
     */
    public static List<User> fromJsonArray(JSONArray array) {
        List<User> users = new ArrayList<User>();
        if (array == null) {
            return users;
        }
        for (int i = 0; i < array.length(); i++) {
            // Entries that are not objects give null here and are skipped. For example, an array
            // of an object, the number 5 and another object yields two testers.
            JSONObject object = array.optJSONObject(i);
            if (object != null) {
                users.add(fromJson(object));
            }
        }
        return users;
    }

    public static JSONArray toJson(List<User> users) {
        JSONArray array = new JSONArray();
        // A null list writes an empty array, which matches how fromJsonArray treats a missing
        // array.
        if (users != null) {
            for (User user : users) {
                array.put(user.toJson());
            }
        }
        return array;
    }

    @Override
    public String toString() {
        return email;
    }
}
