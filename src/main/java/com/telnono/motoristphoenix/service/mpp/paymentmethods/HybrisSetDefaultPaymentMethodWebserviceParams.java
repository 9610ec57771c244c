/*
 * Gson request body that adds fuelCard and paymentMethodId strings to the fields inherited from
 * HybrisBaseParams.
 */
package com.telnono.motoristphoenix.service.mpp.paymentmethods;

import com.google.gson.annotations.SerializedName;

import badges.HybrisBaseParams;

public class HybrisSetDefaultPaymentMethodWebserviceParams extends HybrisBaseParams {
	@SerializedName("fuelCard")
	private String fuelCard;
	@SerializedName("paymentMethodId")
	private String paymentMethodId;
}
