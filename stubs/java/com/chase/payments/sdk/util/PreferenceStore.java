package com.chase.payments.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the Chase Pay SDK's preference store (the SDK is not served by any registry): the
 * SDK's values kept in the app's shared preferences. One instance, created with the first
 * context given.
 */
public final class PreferenceStore {

    private static PreferenceStore instance;
    private final SharedPreferences preferences;

    private PreferenceStore(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("chasesdk.preferences", Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context);
        }
        return instance;
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getValue(String key) {
        return getString(key);
    }

    public String load(String key) {
        return getString(key);
    }

    /** @return true when the value was written. */
    public boolean save(String key, String value) {
        return preferences.edit().putString(key, value).commit();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
