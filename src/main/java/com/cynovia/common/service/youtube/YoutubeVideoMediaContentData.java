/*
 * One media content item with its URL and a default flag. isDefault is a Boolean, so it stays null
 * when the key is missing.
 */
package com.cynovia.common.service.youtube;

import com.google.gson.annotations.SerializedName;

public class YoutubeVideoMediaContentData {
    @SerializedName("url")
    private String url;
    @SerializedName("isDefault")
    private Boolean isDefault;

    @Override
    public final String toString() {
        return "YoutubeVideoMediaContentData [url=" + url + ", isDefault="
                + isDefault + "]";
    }
}
