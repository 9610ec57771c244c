package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

/**
 * An HTML5 box of the market config (A to D): a page shown in the app, with its menu title,
 * subtitle and image.
 */
public class HtmlContainer {

    @SerializedName("title")
    private String title;

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("image")
    private String image;

    @SerializedName("url")
    private String url;

    /** Links to this URL are handled by the app instead of the page. */
    @SerializedName("intercept_url")
    private String interceptUrl;

    @SerializedName("header")
    private Boolean header;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getInterceptUrl() {
        return interceptUrl;
    }

    public boolean hasHeader() {
        return header != null && header;
    }
}
