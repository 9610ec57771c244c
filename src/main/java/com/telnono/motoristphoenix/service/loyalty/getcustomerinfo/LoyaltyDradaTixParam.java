package com.telnono.motoristphoenix.service.loyalty.getcustomerinfo;

import com.google.gson.annotations.SerializedName;

/**
 * Serializes username, password and market. The token is transient and never reaches the body.
 */
public class LoyaltyDradaTixParam {

    @SerializedName("username")
    private String username;

    @SerializedName("password")
    private String password;

    @SerializedName("market")
    private String market;

    private transient String accessToken;


    public LoyaltyDradaTixParam(String market, String username, String password, String accessToken) {
        this.market = market;
        this.username  = username;
        this.password = password;
        this.accessToken = accessToken;
    }

    public final String getAccessToken() {
        return accessToken;
    }
}
