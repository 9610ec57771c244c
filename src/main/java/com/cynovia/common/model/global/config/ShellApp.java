package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

/**
 * Another app of the brand, listed under "more apps".
 */
public class ShellApp {

    @SerializedName("name")
    private String name;

    @SerializedName("icon")
    private String icon;

    /** The Google Play package or link; empty when the app is not on Google Play. */
    @SerializedName("google_play")
    private String googlePlay;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getGooglePlay() {
        return googlePlay == null ? "" : googlePlay;
    }
}
