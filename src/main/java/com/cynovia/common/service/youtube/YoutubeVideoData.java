package com.cynovia.common.service.youtube;

import json.JsonName;

public class YoutubeVideoData {
    /**
     * The "$" in the key is part of the JSON name itself and must be matched exactly.
     */
    @JsonName("media$group")
    private YoutubeVideoMediaGroupData mediaGroup;

    @Override
    public final String toString() {
        return "YoutubeVideoData [mediaGroup=" + mediaGroup + "]";
    }
}
