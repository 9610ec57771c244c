package com.cynovia.common.service.youtube;

import json.JsonName;

public class YoutubeVideoMediaContentData {
    @JsonName("url")
    private String url;
    /**
     * A Boolean rather than a boolean, so a missing key stays null instead of false.
     */
    @JsonName("isDefault")
    private Boolean isDefault;

    @Override
    public final String toString() {
        return "YoutubeVideoMediaContentData [url=" + url + ", isDefault="
                + isDefault + "]";
    }
}
