package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

/**
 * An entry of the garage (MelveTo) menu of the market.
 */
public class MelveToItem {

    @SerializedName("title")
    private String title;

    @SerializedName("url")
    private String url;

    @SerializedName("icon")
    private String icon;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }
}
