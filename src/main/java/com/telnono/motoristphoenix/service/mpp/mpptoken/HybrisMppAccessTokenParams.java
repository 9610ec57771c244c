/*
 * Gson request body that sends the ssoAccessToken field under the JSON key accessCode, alongside
 * the fields inherited from HybrisBaseParams.
 */
package com.telnono.motoristphoenix.service.mpp.mpptoken;

import com.google.gson.annotations.SerializedName;

import badges.HybrisBaseParams;

public class HybrisMppAccessTokenParams extends HybrisBaseParams {
    @SerializedName("accessCode")
	private String ssoAccessToken;
}
