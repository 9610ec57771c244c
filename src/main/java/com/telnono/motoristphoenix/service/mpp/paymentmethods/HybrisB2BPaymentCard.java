package com.telnono.motoristphoenix.service.mpp.paymentmethods;

import json.JsonName;

public class HybrisB2BPaymentCard {
    /**
     * One card under a payment method; its requirements object says which extra inputs the card
     * needs.
     */
    @JsonName("cardId")
    private String cardId;
    @JsonName("cardLastDigits")
    private String cardLastDigits;
    /**
     * Status and purchase category stay plain strings, so any value the server sends is kept as it
     * is.
     */
    @JsonName("purchaseCategory")
    private String purchaseCategory;
    @JsonName("requirements")
    private HybrisPaymentMethodRequirements requirements;
    @JsonName("status")
    private String status;
}
