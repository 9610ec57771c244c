package com.telnono.motoristphoenix.model.common;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * An image reference from the content service, stored with the news that point at it.
 */
@DatabaseTable
public class Image implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Database id
     */
    @DatabaseField(generatedId = true)
    private Long id;

    /**
     * Address of the image.
     */
    @DatabaseField
    @SerializedName("src")
    private String src;

    public String getSrc() {
        return src;
    }
}
