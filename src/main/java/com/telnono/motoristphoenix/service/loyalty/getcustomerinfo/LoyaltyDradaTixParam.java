/*
 * Holds a login request's username, password and market, which Gson serializes under those keys.
 * The access token is transient and only reachable through its getter. getCountryCode and
 * getLanguage split the market code at its first dash. When there is no dash, both return the
 * whole code: "GB" gives "GB" for each. A code like "en-GB-x" gives language "en" and country
 * "GB-x". A null market gives null from both.
 */
package com.telnono.motoristphoenix.service.loyalty.getcustomerinfo;

import com.google.gson.annotations.SerializedName;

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

    public final String getUsername() {
        return username;
    }

    public final String getPassword() {
        return password;
    }

    /** The country part of the market's iso code ("en-GB" gives "GB"). */
    public final String getCountryCode() {
        if (market == null) {
            return null;
        }
        int dash = market.indexOf('-');
        return dash < 0 ? market : market.substring(dash + 1);
    }

    /** The language part of the market's iso code ("en-GB" gives "en"). */
    public final String getLanguage() {
        if (market == null) {
            return null;
        }
        int dash = market.indexOf('-');
        return dash < 0 ? market : market.substring(0, dash);
    }
}
