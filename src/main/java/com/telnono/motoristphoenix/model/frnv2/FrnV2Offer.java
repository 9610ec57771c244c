package com.telnono.motoristphoenix.model.frnv2;

import com.google.gson.annotations.SerializedName;

/**
 * One FRN offer of a retailer: where it comes from and its short and long description.
 */
public class FrnV2Offer {

    @SerializedName("source_type")
    private String sourceType;

    @SerializedName("description")
    private String description;

    @SerializedName("long_description")
    private String longDescription;

    public String getSourceType() {
        return sourceType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }
}
