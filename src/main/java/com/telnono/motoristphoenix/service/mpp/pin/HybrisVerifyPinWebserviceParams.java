/*
 * Gson request body that adds a single userPin string to HybrisBaseParams.
 */
package com.telnono.motoristphoenix.service.mpp.pin;

import com.google.gson.annotations.SerializedName;

import badges.HybrisBaseParams;

public class HybrisVerifyPinWebserviceParams extends HybrisBaseParams {
	@SerializedName("userPin")
	private String userPin;
}
