package com.telnono.motoristphoenix.model.news;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.telnono.motoristphoenix.model.common.Image;

import java.io.Serializable;

/**
 * News images.
 */
@DatabaseTable
public class NewsImages implements Serializable {

    /**
     * Serial version id for Serializable.
     */
    private static final long serialVersionUID = 6992833596991751948L;

    /**
     * Database id
     */
    @DatabaseField(generatedId = true)
    private Long id;

    /**
     * Main image.
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    @SerializedName("mainimageSD")
    private Image mainImageHd;

    /**
     * Gets the main image.
     *
     * @return Main image.
     */
    public Image getMainImageHd() {
        // Named HD, but filled from the JSON key mainimageSD through the annotation.
        return mainImageHd;
    }
}
