/*
 * Gson wrapper that unwraps the "access_token" object into a FrnV2Token.
 */
package com.telnono.motoristphoenix.model.frnv2;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;

@SuppressWarnings("unused")
public class FrnV2TokenWrapper {

    @DatabaseField(generatedId = true)
    private Long id;

    /**
     * Stays null when the response lacks "access_token".
     */
    @SerializedName("access_token")
    private FrnV2Token accessToken;

    public FrnV2Token getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(final FrnV2Token accessToken) {
        this.accessToken = accessToken;
    }
}
