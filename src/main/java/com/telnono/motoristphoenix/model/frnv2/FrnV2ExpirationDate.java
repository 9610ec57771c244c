package com.telnono.motoristphoenix.model.frnv2;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * When an FRN token expires, in milliseconds since the epoch; stored with a link back to its token.
 */
@DatabaseTable
public class FrnV2ExpirationDate {

    @DatabaseField(generatedId = true)
    private Long id;

    @SerializedName("time")
    @DatabaseField
    private long time;

    @DatabaseField(foreign = true)
    private FrnV2Token frnToken;

    public long getTime() {
        return time;
    }

    public void setFrnToken(FrnV2Token frnToken) {
        this.frnToken = frnToken;
    }
}
