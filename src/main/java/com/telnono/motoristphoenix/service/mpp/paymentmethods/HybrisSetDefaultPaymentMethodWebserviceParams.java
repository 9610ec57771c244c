package com.telnono.motoristphoenix.service.mpp.paymentmethods;

import json.JsonName;

import badges.BadgesAtomicViewFragment;

public class HybrisSetDefaultPaymentMethodWebserviceParams extends BadgesAtomicViewFragment {
	/**
	 * Sent under "fuelCard" next to the payment method id.
	 */
	@JsonName("fuelCard")
	private String fuelCard;
	@JsonName("paymentMethodId")
	private String paymentMethodId;
}
