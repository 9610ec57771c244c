/*
 * Stores a PIN status string in the mppPinStatus table through ORMLite, with a generated Long id;
 * Gson maps the JSON key status to the field.
 */
package com.telnono.motoristphoenix.model.mpp;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * MppPinStatus class for database.
 */

@DatabaseTable(tableName = "mppPinStatus")
public class MppPinStatus {
    @DatabaseField(generatedId = true)
    private Long id;
    /**
     * Package-private, unlike id; getPinStatus and setPinStatus are its accessors.
     */
    @DatabaseField
    @SerializedName("status")
    String status;

    public String getPinStatus() {
        return status;
    }

    public void setPinStatus(String status) {
        this.status = status;
    }
}
