package com.telnono.motoristphoenix.model.mpp;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The mobile payments user's token, stored in the database (MppTokenDao) and held by
 * MpUserManager.
 */
@DatabaseTable(tableName = "mppToken")
public class MppToken {

    @DatabaseField(generatedId = true)
    private Long id;
    @DatabaseField
    @SerializedName("token")
    String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
