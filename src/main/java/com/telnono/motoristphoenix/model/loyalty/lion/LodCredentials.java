/*
 * Token pair read from JSON by Gson and stored as an ORMLite row; there are no setters, so the
 * fields are filled by Gson or ORMLite through reflection.
 */
package com.telnono.motoristphoenix.model.loyalty.lion;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class LodCredentials {

    @DatabaseField(generatedId = true)
    private Long id;

    @SerializedName("accessToken")
    @DatabaseField
    private String accessToken;

    @SerializedName("refreshToken")
    @DatabaseField
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
