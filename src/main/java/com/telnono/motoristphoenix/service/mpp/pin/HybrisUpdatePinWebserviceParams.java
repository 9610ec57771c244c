/*
 * Gson request body that holds currentUserPin and newUserPin strings alongside the fields
 * inherited from HybrisBaseParams.
 */
package com.telnono.motoristphoenix.service.mpp.pin;

import com.google.gson.annotations.SerializedName;

import badges.HybrisBaseParams;

public class HybrisUpdatePinWebserviceParams extends HybrisBaseParams {
    @SerializedName("currentUserPin")
    private String currentUserPin;
    @SerializedName("newUserPin")
	private String newUserPin;
}
