/*
 * Gson model of a transaction-details response. Amounts, tax rate, volume and timestamp all arrive
 * as strings, so no number or date parsing happens in this class. The products array and the
 * payment object are mapped to the two inner classes below.
 */
package com.telnono.motoristphoenix.service.mpp.usertransactions;

import com.google.gson.annotations.SerializedName;

public class HybrisGetTransactionDetails {
    @SerializedName("currency")
    private String currency;
    @SerializedName("discount")
    private String discount;
    @SerializedName("finalPrice")
    private String finalPrice;
    @SerializedName("grossAmount")
    private String grossAmount;
    @SerializedName("mppTransactionId")
    private String mppTransactionId;
    @SerializedName("netAmount")
    private String netAmount;
    @SerializedName("payment")
    private HybrisTransactionDetailsPaymentMethod payment;
    @SerializedName("productDescription")
	private String productDescription;
    @SerializedName("products")
	private Products[] products;
    @SerializedName("siteAddress")
	private String siteAddress;
    @SerializedName("siteName")
	private String siteName;
    @SerializedName("taxAmount")
	private String taxAmount;
    @SerializedName("taxRate")
	private String taxRate;
    @SerializedName("timestamp")
	private String timestamp;
    @SerializedName("volumeQuantity")
	private String volumeQuantity;
    @SerializedName("volumeUnit")
	private String volumeUnit;

    /**
     * One element of the products array, holding the product's id and name as strings.
     */
    public class Products {
        @SerializedName("productId")
        private String productId;
        @SerializedName("productName")
        private String productName;
    }

    /**
     * Payment part of the details: the card id, the card's last digits and the payment method id,
     * all as strings.
     */
    public class HybrisTransactionDetailsPaymentMethod {
        @SerializedName("cardId")
        private String cardId;
        @SerializedName("cardLastDigits")
        private String cardLastDigits;
        @SerializedName("paymentMethodId")
        private String paymentMethodId;
    }
}
