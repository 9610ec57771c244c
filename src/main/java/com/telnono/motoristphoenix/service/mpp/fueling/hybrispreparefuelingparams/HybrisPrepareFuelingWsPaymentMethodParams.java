package com.telnono.motoristphoenix.service.mpp.fueling.hybrispreparefuelingparams;

import com.google.gson.annotations.SerializedName;

/**
 * Selected payment method; paymentProperties holds the values that depend on paymentCategory.
 */
public class HybrisPrepareFuelingWsPaymentMethodParams {

    /**
     * Category of the payment method.
     */
    @SerializedName("paymentCategory")
    private String paymentCategory;

    /**
     * Id of the payment method.
     */
    @SerializedName("paymentMethodId")
    private String paymentMethodId;

    /**
     * Type of the payment.
     */
    @SerializedName("paymentType")
    private String paymentType;

    /**
     * Payment properties of payment method selected.
     */
    @SerializedName("paymentProperties")
    private PaymentProperties paymentProperties;
}
