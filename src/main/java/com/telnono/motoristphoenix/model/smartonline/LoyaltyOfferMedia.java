package com.telnono.motoristphoenix.model.smartonline;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * One media item of a Smart Online promotion: its type ("image", "thumbnail") and URL.
 */
@DatabaseTable
public class LoyaltyOfferMedia implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A local generated key; the JSON carries no id for media.
     */
    @DatabaseField(generatedId = true)
    private Long dbId;

    @SerializedName("type")
    @DatabaseField
    private String type;

    @SerializedName("url")
    @DatabaseField
    private String url;

    /**
     * The promotion the item belongs to; not set from JSON.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = false)
    private transient SmartOnlinePromotion promotion;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
