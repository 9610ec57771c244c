/*
 * Holds one Gson-bound shortcut label, read from the station_locator key.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class ShortcutItems {

    @SerializedName("station_locator")
    public String ralveTor;

}
