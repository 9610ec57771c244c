/*
 * Carries a market and a user id for a customer-info request. Gson serializes the id under the key
 * "uuid", not the field name. The token is transient and read only through getAccessToken.
 */
package com.telnono.motoristphoenix.service.loyalty.getcustomerinfo;

import com.google.gson.annotations.SerializedName;

public class LoyaltyGetCustomerInfoSsoParam {

    @SerializedName("market")
    private String market;

    @SerializedName("uuid")
    private String uid;

    private transient String accessToken;


    public LoyaltyGetCustomerInfoSsoParam(String market, String uid, String accessToken) {
        this.market = market;
        this.uid = uid;
        this.accessToken = accessToken;
    }

    public final String getAccessToken() {
        return accessToken;
    }
}
