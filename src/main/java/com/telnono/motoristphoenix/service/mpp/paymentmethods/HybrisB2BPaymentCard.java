/*
 * Gson model for one entry of the cards array in HybrisPaymentMethod: card id, last digits,
 * purchase category and status as strings, plus a nested requirements object.
 */
package com.telnono.motoristphoenix.service.mpp.paymentmethods;

import com.google.gson.annotations.SerializedName;

public class HybrisB2BPaymentCard {
    @SerializedName("cardId")
    private String cardId;
    @SerializedName("cardLastDigits")
    private String cardLastDigits;
    @SerializedName("purchaseCategory")
    private String purchaseCategory;
    @SerializedName("requirements")
    private HybrisPaymentMethodRequirements requirements;
    @SerializedName("status")
    private String status;
}
