package com.telnono.motoristphoenix.service.loyalty.personalizeuser;

import com.google.gson.annotations.SerializedName;

/**
 * One field update; fields have no setters, so values are set only through deserialization or
 * reflection.
 */
public class LoyaltyPersonalizeUserFieldParam {

    /**
     * the id corresponding to the type of data which the user wants to update.
     */
    @SerializedName("field_id")
    private String idField;

    /**
     * Correspond to the new data which the user wants to update.
     */
    @SerializedName("data")
    private String data;
}
