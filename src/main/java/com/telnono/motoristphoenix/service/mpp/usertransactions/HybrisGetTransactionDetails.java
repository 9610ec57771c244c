package com.telnono.motoristphoenix.service.mpp.usertransactions;

import json.JsonName;

/**
 * Amounts, rates and the timestamp are kept as strings exactly as received; nothing here parses
 * them into numbers or dates.
 */
public class HybrisGetTransactionDetails {
    @JsonName("currency")
    private String currency;
    @JsonName("discount")
    private String discount;
    @JsonName("finalPrice")
    private String finalPrice;
    @JsonName("grossAmount")
    private String grossAmount;
    @JsonName("mppTransactionId")
    private String mppTransactionId;
    @JsonName("netAmount")
    private String netAmount;
    @JsonName("payment")
    private HybrisTransactionDetailsPaymentMethod payment;
    @JsonName("productDescription")
	private String productDescription;
    @JsonName("products")
	private Products[] products;
    @JsonName("siteAddress")
	private String siteAddress;
    @JsonName("siteName")
	private String siteName;
    @JsonName("taxAmount")
	private String taxAmount;
    @JsonName("taxRate")
	private String taxRate;
    @JsonName("timestamp")
	private String timestamp;
    @JsonName("volumeQuantity")
	private String volumeQuantity;
    @JsonName("volumeUnit")
	private String volumeUnit;

    /**
     * Inner classes, not static ones, so each instance is tied to an enclosing details object.
     */
    public class Products {
        @JsonName("productId")
        private String productId;
        @JsonName("productName")
        private String productName;
    }

    /**
     * Card details of the payment used for this transaction.
     */
    public class HybrisTransactionDetailsPaymentMethod {
        @JsonName("cardId")
        private String cardId;
        @JsonName("cardLastDigits")
        private String cardLastDigits;
        @JsonName("paymentMethodId")
        private String paymentMethodId;
    }
}
