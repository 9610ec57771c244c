package com.telnono.motoristphoenix.model.loyalty.lion;

import json.JsonName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Stored access and refresh token pair, mapped from the JSON keys named in the annotations.
 */
@DatabaseTable
public class LodCredentials {

    @DatabaseField(generatedId = true)
    private Long id;

    @JsonName("accessToken")
    @DatabaseField
    private String accessToken;

    @JsonName("refreshToken")
    @DatabaseField
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
