package com.cynovia.common.model.vehicle;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Stores the information about a product or oil necessary for a vehicle.
 * Each application has a list of Products.
 */
@DatabaseTable
public class Product implements Serializable {

    /**
     * The tier column name in the database.
     */
    public static final String TIER_COLUMN_NAME = "tier";

    /**
     * The application foreign key.
     */
    @DatabaseField(foreign = true)
    private Application application;

    /**
     * The backend object id.
     */
    @SerializedName("id")
    @DatabaseField
    private String backendId;

    /**
     * The channel name.
     */
    @SerializedName("channel_name")
    @DatabaseField
    private String channelName;

    /**
     * The cid.
     */
    @DatabaseField
    private String cid;

    /**
     * The db id.
     */
    @DatabaseField(generatedId = true)
    private Integer dbId;

    /**
     * The image url.
     */
    @SerializedName("packshot")
    @DatabaseField
    private String imageUrl;

    /**
     * The msds pdf url.
     */
    @SerializedName("msds")
    @DatabaseField
    private String msdsPdfUrl;

    /**
     * The name.
     */
    @DatabaseField
    private String name;

    /**
     * The tds pdf url.
     */
    @SerializedName("tds")
    @DatabaseField
    private String tdsPdfUrl;

    /**
     * The tier.
     */
    @DatabaseField(columnName = TIER_COLUMN_NAME)
    private String tier;

    /**
     * The tier name.
     */
    @SerializedName("tier_name")
    @DatabaseField
    private String tierName;

    /**
     * The type.
     */
    @DatabaseField
    private String type;

    /**
     * The Constant serialVersionUID.
     */
    private static final long serialVersionUID = 3824106860267997445L;

    /**
     * Gets the foreign key to the application.
     *
     * @return the application
     */
    public Application getApplication() {
        // Only the foreign id is filled after a query. Application's eager collection loads
        // products without needing this.
        return application;
    }

    /**
     * Gets the backend object id.
     *
     * @return the backend id
     */
    public String getBackendId() {
        return backendId;
    }

    /**
     * Gets the channel name.
     * 
     * @return the channel name
     */
    public String getChannelName() {
        return channelName;
    }

    /**
     * Gets the cid.
     * 
     * @return the cid
     */
    public String getCid() {
        return cid;
    }

    /**
     * Gets the DB id.
     * 
     * @return the id
     */
    public Integer getId() {
        return dbId;
    }

    /**
     * Gets the image url.
     * 
     * @return the image url
     */
    public String getImageUrl() {
        // Spaces are percent-encoded so the URL can be requested. For example, "a b.png" becomes
        // "a%20b.png". No other characters are escaped, and null stays null.
        return imageUrl != null ? imageUrl.replace(" ", "%20") : imageUrl;
    }

    /**
     * Gets the msds pdf url.
     * 
     * @return the msds pdf url
     */
    public String getMsdsPdfUrl() {
        return msdsPdfUrl;
    }

    /**
     * Gets the name.
     * 
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * Gets the tds pdf url.
     * 
     * @return the tds pdf url
     */
    public String getTdsPdfUrl() {
        return tdsPdfUrl;
    }

    /**
     * Gets the tier.
     * 
     * @return the Oil tier
     */
    public String getTier() {
        // Application orders its products by this column. Because the tier is a string, the order
        // is lexicographic, so "10" sorts before "9".
        return tier;
    }

    /**
     * Gets the tier name.
     * 
     * @return the tier name
     */
    public String getTierName() {
        return tierName;
    }

    /**
     * Gets the product type.
     * 
     * @return the product type
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the foreign key to the application.
     * 
     * @param application
     *          the Application
     */
    public void setApplication(Application application) {
        this.application = application;
    }
}
