/*
 * Gson model of a market social media page: name, url and icon come from the same-named JSON keys,
 * and each getter returns null when its key was absent.
 */
package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

/**
 * A social media page of the market.
 */
public class SocialMedia {

    @SerializedName("name")
    private String name;

    @SerializedName("url")
    private String url;

    @SerializedName("icon")
    private String icon;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }
}
