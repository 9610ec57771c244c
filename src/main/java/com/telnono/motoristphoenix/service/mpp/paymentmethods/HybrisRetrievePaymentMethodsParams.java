package com.telnono.motoristphoenix.service.mpp.paymentmethods;

import json.JsonName;

import badges.BadgesAtomicViewFragment;

public class HybrisRetrievePaymentMethodsParams extends BadgesAtomicViewFragment {
	@JsonName("platform")
	private String platform;
	@JsonName("sourceApplication")
	private String sourceApplication;
	/**
	 * An int here, unlike the String "type" in the transaction list params.
	 */
	@JsonName("type")
	private int type;
}
