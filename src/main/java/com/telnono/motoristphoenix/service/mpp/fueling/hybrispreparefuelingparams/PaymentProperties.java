package com.telnono.motoristphoenix.service.mpp.fueling.hybrispreparefuelingparams;

import com.google.gson.annotations.SerializedName;

/**
 * Properties for the chosen payment category; which fields are filled depends on that category,
 * and unfilled ones stay null.
 */
public class PaymentProperties {

    /**
     * Value corresponding to the type specified in @PaymentCategory.
     */
    @SerializedName("paymentType")
    private String paymentType;

    /**
     * Value corresponding to the type specified in @PaymentCategory.
     */
    @SerializedName("token")
    private String token;

    /**
     * Value corresponding to the type specified in @PaymentCategory.
     */
    @SerializedName("fleetId")
    private String fleetId;

    /**
     * Value corresponding to the type specified in @PaymentCategory.
     */
    @SerializedName("odometer")
    private String odometer;

    /**
     * Value corresponding to the type specified in @PaymentCategory.
     */
    @SerializedName("network")
    private String network;

    /**
     * Card identifier of the payment method.
     */
    @SerializedName("cardIdentifier")
    private String cardIdentifier;

    /**
     * Client metadata id of the payment method.
     */
    @SerializedName("clientMetaDataId")
    private String clientMetaDataId;

    /**
     * Identifier of the payment method.
     */
    @SerializedName("identifier")
    private String identifier;
}
