/*
 * Holds the sharing URL and home URL read from JSON. getUrl turns a missing URL into an empty
 * string, whereas getHomeUrl and toString show the raw values, which may be null.
 */
package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

/**
 * The SharingUrl model.
 * 
 */
public class SharingUrl {

    @SerializedName("url")
    private String url;

    @SerializedName("home_url")
    private String homeUrl;

    public String getHomeUrl() {
        return homeUrl;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return "SharingUrl [url=" + url + ", homeUrl=" + homeUrl + "]";
    }
}
