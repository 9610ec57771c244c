/*
 * Gson request body that adds a single refreshToken string to the fields inherited from
 * HybrisBaseParams.
 */
package com.telnono.motoristphoenix.service.mpp.mpptoken;

import com.google.gson.annotations.SerializedName;

import badges.HybrisBaseParams;

public class HybrisMppRefreshAccessTokenParams extends HybrisBaseParams {
    @SerializedName("refreshToken")
    private String refreshToken;
}
