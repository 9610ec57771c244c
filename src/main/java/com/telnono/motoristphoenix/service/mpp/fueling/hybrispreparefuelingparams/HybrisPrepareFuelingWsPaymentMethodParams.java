package com.telnono.motoristphoenix.service.mpp.fueling.hybrispreparefuelingparams;

import serialization.JsonName;

/**
 * Selected payment method; paymentProperties holds the values that depend on paymentCategory.
 */
public class HybrisPrepareFuelingWsPaymentMethodParams {

    /**
     * Category of the payment method.
     */
    @JsonName("paymentCategory")
    private String paymentCategory;

    /**
     * Id of the payment method.
     */
    @JsonName("paymentMethodId")
    private String paymentMethodId;

    /**
     * Type of the payment.
     */
    @JsonName("paymentType")
    private String paymentType;

    /**
     * Payment properties of payment method selected.
     */
    @JsonName("paymentProperties")
    private PaymentProperties paymentProperties;
}
