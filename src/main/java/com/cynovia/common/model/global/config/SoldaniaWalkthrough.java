/*
 * Supplies one walkthrough page (title, description, image and video URL) through the
 * CommonWalkthrough interface, with its fields filled by Gson from JSON. The image URL getter
 * passes a non-empty URL through ErrorMapper.resolveImageUrl with the screen width; the other
 * getters return raw fields.
 */
package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

import com.cynovia.common.util.DeviceUtils;

import util.StringUtils;

import mapper.ErrorMapper;

public class SoldaniaWalkthrough implements CommonWalkthrough {

    /**
     * The value matches the Java field name videoUrl, not the JSON key video_url.
     */
    public static final String VIDEO_URL_COLUMN_NAME = "videoUrl";

    /**
     * JSON key text fills the description returned by getDescription.
     */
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
        // When StringUtils.isEmpty reports the URL as non-empty, the returned value comes from
        // ErrorMapper.resolveImageUrl with DeviceUtils.getScreenWidth(); otherwise the stored null
        // or empty value is returned unchanged.
        if (!StringUtils.isEmpty(imageUrl)) {
            return ErrorMapper.resolveImageUrl(DeviceUtils.getScreenWidth(), imageUrl);
        }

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
