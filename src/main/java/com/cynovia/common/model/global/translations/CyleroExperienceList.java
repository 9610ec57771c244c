package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

/**
 * These are content strings for Cylero experiences list screen.
 */
public class CyleroExperienceList {

    /**
     * Strings for the experience list screen, including its empty state.
     */
    @SerializedName("title")
    public String title;

    @SerializedName("title_no_videos_available")
    public String titleNoVideosAvailable;

    @SerializedName("subtitle_no_videos_available")
    public String subtitleNoVideosAvailable;
}
