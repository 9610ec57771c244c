/*
 * Gson-bound payments walkthrough step exposed through the CommonWalkthrough getters. The JSON
 * "text" key fills the description, while the title, image URL and video URL come unchanged from
 * their own keys and are null when absent.
 */
package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

/**
 * Class implementation of payments walkthrough
 * 
 */
public class PaymentsWalkthrough implements CommonWalkthrough {
    @SerializedName("text")
    private String description;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("title")
    private String title;

    @SerializedName("video_url")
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
