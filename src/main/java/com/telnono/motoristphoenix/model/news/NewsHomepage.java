package com.telnono.motoristphoenix.model.news;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * News homepage bean.
 */
@DatabaseTable
public class NewsHomepage implements Serializable {

    /**
     * Serial version id for Serializable.
     */
    private static final long serialVersionUID = -6401210123155871871L;

    /**
     * Database id
     */
    @DatabaseField(generatedId = true)
    private Long id;

    /**
     * Home page images
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private NewsHomepageImages images;

    /**
     * Get newspage images
     * @return the newspage images
     */
    public NewsHomepageImages getImages() {
        // Loaded along with this row because the foreign field auto-refreshes.
        return images;
    }

    /**
     * Set newspage images
     * @param images the newspage images
     */
    public void setImages(NewsHomepageImages images) {
        // A new images bean is created in its own table when this object is saved, because of
        // foreignAutoCreate.
        this.images = images;
    }
}
