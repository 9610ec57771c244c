/*
 * Holds one partner entry that Gson reads from JSON, using the serialized name on each field, and
 * that OrmLite stores as a table row. The class has getters and no setters, so its values come
 * from deserialization or a database load.
 */
package com.telnono.motoristphoenix.model.loyalty.lion;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class DynamoPartner {

    @SerializedName("image")
    @DatabaseField
    private String image;

    @SerializedName("title")
    @DatabaseField
    private String title;

    @SerializedName("subtitle")
    @DatabaseField
    private String subtitle;

    /**
     * Filled from the JSON key partner_webview_url, so the wire name differs from the field and
     * getter name.
     */
    @SerializedName("partner_webview_url")
    @DatabaseField
    private String url;

    @SerializedName("sso_flag")
    @DatabaseField
    private String ssoFlag;

    /**
     * Filled from the uid key and kept as an ordinary column, not marked as the table's id.
     */
    @SerializedName("uid")
    @DatabaseField
    private String id;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getSsoFlag() {
        return ssoFlag;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
