package com.telnono.motoristphoenix.model.frnv2;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The FRN access token with its refresh token and expiration date, as the token service answers
 * it (inside FrnV2TokenWrapper) and as stored in the database: one row, keyed by the token.
 */
@DatabaseTable
public class FrnV2Token {

    @SerializedName("token")
    @DatabaseField(id = true)
    private String accessToken;

    @SerializedName("refresh_token")
    @DatabaseField
    private String refreshToken;

    @SerializedName("expiration_date")
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private FrnV2ExpirationDate expirationDate;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public FrnV2ExpirationDate getExpirationDate() {
        return expirationDate;
    }
}
