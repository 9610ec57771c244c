package com.telnono.motoristphoenix.service.mpp.fueling.hybrispreparefuelingparams;

import serialization.JsonName;

/**
 * Properties for the chosen payment category; which fields are filled depends on that category,
 * and unfilled ones stay null.
 */
public class PaymentProperties {

    /**
     * Value corresponding to the type specified in @PaymentCategory.
     */
    @JsonName("paymentType")
    private String paymentType;

    /**
     * Value corresponding to the type specified in @PaymentCategory.
     */
    @JsonName("token")
    private String token;

    /**
     * Value corresponding to the type specified in @PaymentCategory.
     */
    @JsonName("fleetId")
    private String fleetId;

    /**
     * Value corresponding to the type specified in @PaymentCategory.
     */
    @JsonName("odometer")
    private String odometer;

    /**
     * Value corresponding to the type specified in @PaymentCategory.
     */
    @JsonName("network")
    private String network;

    /**
     * Card identifier of the payment method.
     */
    @JsonName("cardIdentifier")
    private String cardIdentifier;

    /**
     * Client metadata id of the payment method.
     */
    @JsonName("clientMetaDataId")
    private String clientMetaDataId;

    /**
     * Identifier of the payment method.
     */
    @JsonName("identifier")
    private String identifier;
}
