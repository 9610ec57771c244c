/*
 * Describes one media item of a LionOffer, read from JSON by Gson and stored by OrmLite with a
 * generated key and a link to its owning offer.
 */
package com.telnono.motoristphoenix.model.loyalty.lion;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable
public class LionMedia implements Serializable{

    public static enum Type {
        @SerializedName("image") IMAGE;
    }

    /**
     * Fixed version id for Java serialization; changing it makes instances serialized earlier fail
     * to deserialize.
     */
    private static final long serialVersionUID = -3070598166479856591L;
    @DatabaseField(generatedId = true)
    private Long dbId;

    @SerializedName("type")
    @DatabaseField
    private Type type;

    @SerializedName("url")
    @DatabaseField
    private String url;

    /**
     * OrmLite creates the owning offer's row if needed when this media is saved, and loads the
     * offer when this media is read.
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private LionOffer lionOffer;

    /**
     * Get the type.
     * @return The type.
     */
    public Type getType()
    {
        return type;
    }

    /**
     * Get the media url.
     * @return Url to the image.
     */
    public String getUrl()
    {
        return url;
    }
}
