/*
 * List of media content items read from "media$content". toString prints the list, which prints
 * each item's own toString.
 */
package com.cynovia.common.service.youtube;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class YoutubeVideoMediaGroupData {
    @SerializedName("media$content")
    private List<YoutubeVideoMediaContentData> mediaContent;

    @Override
    public final String toString() {
        return "YoutubeVideoMediaGroupData [mediaContent=" + mediaContent + "]";
    }
}
