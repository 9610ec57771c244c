/*
 * Gson model of one payment method: its id, an array of HybrisB2BPaymentCard entries and a
 * requirements object. The array is held in the field b2BPaymentCards but read from the JSON key
 * cards, and only the id and the requirements have getters.
 */
package com.telnono.motoristphoenix.service.mpp.paymentmethods;

import com.google.gson.annotations.SerializedName;

public class HybrisPaymentMethod {
    @SerializedName("cards")
	private HybrisB2BPaymentCard[] b2BPaymentCards;
    @SerializedName("paymentMethodId")
    private String paymentMethodId;
    @SerializedName("requirements")
	private HybrisPaymentMethodRequirements requirements;

    public String getPaymentMethodId() {
        return paymentMethodId;
    }

    public HybrisPaymentMethodRequirements getRequirements() {
        return requirements;
    }
}
