/*
 * Gson request body that adds the mppTransactionId string to the fields inherited from
 * HybrisBaseParams.
 */
package com.telnono.motoristphoenix.service.mpp.usertransactions;

import com.google.gson.annotations.SerializedName;

import badges.HybrisBaseParams;

public class HybrisTransactionDetailsParams extends HybrisBaseParams {
	@SerializedName("mppTransactionId")
	private String mppTransactionId;
}
