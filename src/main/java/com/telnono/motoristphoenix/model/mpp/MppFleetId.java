package com.telnono.motoristphoenix.model.mpp;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A B2B fleet id of the mobile payments user, stored in the database (MppFleetIdDao looks rows
 * up by the "fleetId" column).
 */
@DatabaseTable(tableName = "mppFleetId")
public class MppFleetId {

    @DatabaseField(generatedId = true)
    private Long id;
    @DatabaseField(columnName = "fleetId")
    @SerializedName("fleetId")
    String fleetId;

    public String getFleetId() {
        return fleetId;
    }

    public void setFleetId(String fleetId) {
        this.fleetId = fleetId;
    }
}
