package com.cynovia.common.service.youtube;

import json.JsonName;

import java.util.List;

public class YoutubeVideoMediaGroupData {
    /**
     * As with media$group, the literal "$" is part of the JSON key.
     */
    @JsonName("media$content")
    private List<YoutubeVideoMediaContentData> mediaContent;

    @Override
    public final String toString() {
        return "YoutubeVideoMediaGroupData [mediaContent=" + mediaContent + "]";
    }
}
