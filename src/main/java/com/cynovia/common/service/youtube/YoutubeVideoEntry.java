/*
 * Top level of the video JSON: the "entry" object, with a toString that includes the nested data.
 */
package com.cynovia.common.service.youtube;

import com.google.gson.annotations.SerializedName;

public class YoutubeVideoEntry {

    @SerializedName("entry")
    private YoutubeVideoData entry;

    @Override
    public final String toString() {
        return "YoutubeVideoEntry [entry=" + entry + "]";
    }
}
