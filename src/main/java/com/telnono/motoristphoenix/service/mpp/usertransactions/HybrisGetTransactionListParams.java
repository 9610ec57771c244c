/*
 * Gson request body that adds a type string to HybrisBaseParams. Unlike the int type in the
 * retrieve-payment-methods params, this one is sent as JSON text.
 */
package com.telnono.motoristphoenix.service.mpp.usertransactions;

import com.google.gson.annotations.SerializedName;

import badges.HybrisBaseParams;

public class HybrisGetTransactionListParams extends HybrisBaseParams {
    @SerializedName("type")
	private String type;
}
