/*
 * Static helpers over one private SharedPreferences file named by CC_PREFERENCES. The last
 * payments state is stored under its own fixed key, arbitrary string pairs are stored and read by
 * name, and clearPreferences empties the whole file. Because all of these share the same file,
 * clearing also drops the saved payments state. Every write uses commit, which writes
 * synchronously on the calling thread. Each method needs an Activity only to reach the
 * preferences.
 */
package com.telnono.motoristphoenix.utils.connectedcar;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class ConnectedCarPaymentsConnectionHelper {

    /**
     * Public mutable flag shared by the whole process; nothing in this class reads or writes it.
     */
    public static boolean paymentsConnected = false;
    public static final String CC_PREFERENCES = "ConnectedCarPreferences";
    private static final String LAST_PAYMENTS_STATE = "LastPaymentsState";

    public static void saveLastPaymentsState(Activity activity, DisconnectionState disconnectionState){
        SharedPreferences sharedPreferences = activity.getSharedPreferences(
                CC_PREFERENCES,
                Context.MODE_PRIVATE
        );
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Stores the constant's value string rather than its name, so saving FUELING makes
        // getLastPaymentsState return "fueling_activity".
        editor.putString(LAST_PAYMENTS_STATE, disconnectionState.value);
        editor.commit();
    }

    public static String getLastPaymentsState(Activity activity){
        SharedPreferences sharedPreferences = activity.getSharedPreferences(
                CC_PREFERENCES,
                Context.MODE_PRIVATE
        );
        // Null when nothing was saved or after clearPreferences.
        return sharedPreferences.getString(LAST_PAYMENTS_STATE, null);
    }

    public static void clearPreferences(Activity activity){
        SharedPreferences sharedPreferences = activity.getSharedPreferences(
                CC_PREFERENCES,
                Context.MODE_PRIVATE
        );
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Keys share the file with LAST_PAYMENTS_STATE, so an entry with the key "LastPaymentsState"
     * would overwrite the saved state. An empty map commits no changes.
     */
    public static void savePreferences(Map<String, String> attributes, Activity activity){
        SharedPreferences sharedPreferences = activity.getSharedPreferences(
                CC_PREFERENCES,
                Context.MODE_PRIVATE
        );
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (Map.Entry<String, String> attribute: attributes.entrySet()) {
            editor.putString(attribute.getKey(), attribute.getValue());
        }
        editor.commit();
    }

    public static String getPreference(String preferenceName, Activity activity){
        SharedPreferences sharedPreferences = activity.getSharedPreferences(
                CC_PREFERENCES,
                Context.MODE_PRIVATE
        );
        // Null when the name was never saved or the file was cleared.
        return sharedPreferences.getString(preferenceName, null);
    }

    /**
     * Each constant carries the string that saveLastPaymentsState persists.
     */
    public enum DisconnectionState {
        FUELING("fueling_activity"),
        RECEIPT("generic_error");

        public final String value;

        DisconnectionState(String value) {
            this.value = value;
        }

    }
}
