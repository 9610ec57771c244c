/*
 * Gson request body with platform and sourceApplication strings and an int type. The type is sent
 * as a JSON number and defaults to 0 when it is not set.
 */
package com.telnono.motoristphoenix.service.mpp.paymentmethods;

import com.google.gson.annotations.SerializedName;

import badges.HybrisBaseParams;

public class HybrisRetrievePaymentMethodsParams extends HybrisBaseParams {
	@SerializedName("platform")
	private String platform;
	@SerializedName("sourceApplication")
	private String sourceApplication;
	@SerializedName("type")
	private int type;
}
