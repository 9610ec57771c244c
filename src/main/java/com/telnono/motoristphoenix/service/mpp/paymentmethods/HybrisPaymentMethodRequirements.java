/*
 * Gson model of four boolean flags in a payment-method response. Any flag that is missing from the
 * JSON stays false, and only pinVerification has a getter.
 */
package com.telnono.motoristphoenix.service.mpp.paymentmethods;

import com.google.gson.annotations.SerializedName;

public class HybrisPaymentMethodRequirements {
	@SerializedName("fleetId")
	private boolean fleetId;
	@SerializedName("odometer")
	private boolean odometer;
	@SerializedName("pinVerification")
	private boolean pinVerification;
	@SerializedName("vrnNumber")
	private boolean vrnNumber;

	public boolean isPinVerification() {
		return pinVerification;
	}
}
