package com.cynovia.common.service.youtube;

import json.JsonName;

/**
 * Top-level object that wraps the video data under "entry".
 */
public class YoutubeVideoEntry {

    @JsonName("entry")
    private YoutubeVideoData entry;

    @Override
    public final String toString() {
        return "YoutubeVideoEntry [entry=" + entry + "]";
    }
}
