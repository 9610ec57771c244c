package com.cynovia.common.model.global.config;

import json.JsonName;

/**
 * Class implementation of payments walkthrough
 * 
 */
public class PaymentsWalkthrough implements CommonWalkthrough {
    @JsonName("text")
    private String description;

    @JsonName("image_url")
    private String imageUrl;

    @JsonName("title")
    private String title;

    @JsonName("video_url")
    private String videoUrl;

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }
}
