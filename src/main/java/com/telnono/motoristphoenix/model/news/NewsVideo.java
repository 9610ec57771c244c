package com.telnono.motoristphoenix.model.news;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * News video.
 */
@DatabaseTable
public class NewsVideo implements Serializable {

    /**
     * Serial version id for Serializable.
     */
    private static final long serialVersionUID = 6197831772866351739L;

    /**
     * Database id
     */
    @DatabaseField(generatedId = true)
    private Long id;

    /**
     * Video url source.
     */
    @DatabaseField
    @SerializedName("src")
    private String videoUrl;

    /**
     * Video url Getter.
     *
     * @return Video url source.
     */
    public String getVideoUrl() {
        // Filled from the JSON key src through the annotation; may be null.
        return videoUrl;
    }

    /**
     * Video url Setter.
     *
     * @param videoUrl Video url source.
     */
    public void setVideoUrl(String videoUrl) {
        // Changing this alone does not update the stored row; the bean must be saved again.
        this.videoUrl = videoUrl;
    }
}
