package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * These are content strings for Cylero experiences list screen.
 */
public class CyleroExperienceList {

    /**
     * Strings for the experience list screen, including its empty state.
     */
    @JsonName("title")
    public String title;

    @JsonName("title_no_videos_available")
    public String titleNoVideosAvailable;

    @JsonName("subtitle_no_videos_available")
    public String subtitleNoVideosAvailable;
}
