package com.telnono.motoristphoenix.service.loyalty.personalizeuser;

import serialization.JsonName;

/**
 * One field update; fields have no setters, so values are set only through deserialization or
 * reflection.
 */
public class LoyaltyPersonalizeUserFieldParam {

    /**
     * the id corresponding to the type of data which the user wants to update.
     */
    @JsonName("field_id")
    private String idField;

    /**
     * Correspond to the new data which the user wants to update.
     */
    @JsonName("data")
    private String data;
}
