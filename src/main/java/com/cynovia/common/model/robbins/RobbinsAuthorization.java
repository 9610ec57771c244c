package com.cynovia.common.model.robbins;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * OAuth authorization for the Robbins API: the token answer of the token endpoint (access and
 * refresh token, lifetime in seconds) plus what the app keeps to refresh it (authorization code,
 * client id and secret, and when the token was received). A single row is stored.
 */
@DatabaseTable
public class RobbinsAuthorization {

    @DatabaseField(generatedId = true)
    private transient int id;

    @SerializedName("access_token")
    @DatabaseField
    private String accessToken;

    @SerializedName("refresh_token")
    @DatabaseField
    private String refreshToken;

    @SerializedName("token_type")
    @DatabaseField
    private String tokenType;

    /**
     * Lifetime of the access token in seconds, counted from creationDate.
     */
    @SerializedName("expires_in")
    @DatabaseField
    private Long expiresIn;

    /**
     * When the token was received, in milliseconds since the epoch.
     */
    @DatabaseField
    private transient Long creationDate;

    @DatabaseField
    private transient String authorizationCode;

    @DatabaseField
    private transient String clientId;

    @DatabaseField
    private transient String clientSecret;

    public RobbinsAuthorization() {
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public Long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(Long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public Long getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Long creationDate) {
        this.creationDate = creationDate;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }
}
