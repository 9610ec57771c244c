/*
 * Gson request body that carries two token strings, motoristAccessToken and ssoAuthToken, together
 * with userPin, on top of HybrisBaseParams.
 */
package com.telnono.motoristphoenix.service.mpp.pin;

import com.google.gson.annotations.SerializedName;

import badges.HybrisBaseParams;

public class HybrisSetPinWebserviceParams extends HybrisBaseParams {
    @SerializedName("motoristAccessToken")
    private String motoristAccessToken;
    @SerializedName("ssoAuthToken")
	private String ssoAuthToken;
    @SerializedName("userPin")
	private String userPin;
}
