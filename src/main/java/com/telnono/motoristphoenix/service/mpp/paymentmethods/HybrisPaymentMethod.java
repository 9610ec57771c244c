package com.telnono.motoristphoenix.service.mpp.paymentmethods;

import json.JsonName;

public class HybrisPaymentMethod {
    /**
     * Read from the JSON key "cards"; the array can be null if the key is absent.
     */
    @JsonName("cards")
	private HybrisB2BPaymentCard[] b2BPaymentCards;
    @JsonName("paymentMethodId")
    private String paymentMethodId;
    @JsonName("requirements")
	private HybrisPaymentMethodRequirements requirements;
}
