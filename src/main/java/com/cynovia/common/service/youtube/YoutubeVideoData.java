/*
 * Holds the media group of a video entry, read from the "media$group" key. toString prints the
 * nested group.
 */
package com.cynovia.common.service.youtube;

import com.google.gson.annotations.SerializedName;

public class YoutubeVideoData {
    @SerializedName("media$group")
    private YoutubeVideoMediaGroupData mediaGroup;

    @Override
    public final String toString() {
        return "YoutubeVideoData [mediaGroup=" + mediaGroup + "]";
    }
}
