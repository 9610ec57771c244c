package com.telnono.motoristphoenix.service.mpp.paymentmethods;

import json.JsonName;

public class HybrisPaymentMethodRequirements {
	/**
	 * Each flag marks an input the payment method requires; a key missing from the JSON leaves it
	 * false.
	 */
	@JsonName("fleetId")
	private boolean fleetId;
	@JsonName("odometer")
	private boolean odometer;
	@JsonName("pinVerification")
	private boolean pinVerification;
	@JsonName("vrnNumber")
	private boolean vrnNumber;
}
