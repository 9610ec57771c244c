/*
 * Carries a payment token: the payment data, a transaction identifier, a network and a type, all
 * strings set together by the constructor.
 */
package com.telnono.motoristphoenix.model.mpp;

public class MppPaymentToken {
    private String network;
    private String paymentData;
    private String transactionIdentifier;
    private String type;

    /**
     * Argument order differs from field order: data, identifier, network, then type.
     */
    public MppPaymentToken(String paymentData, String transactionIdentifer, String network, String type) {
        this.paymentData = paymentData;
        this.transactionIdentifier = transactionIdentifer;
        this.network = network;
        this.type = type;
    }

    public String getNetwork() {
        return network;
    }

    /**
     * Named for the token but returns the paymentData field; setPaymentToken writes the same
     * field.
     */
    public String getPaymentToken() {
        return paymentData;
    }

    public String getTransactionIdentifier() {
        return transactionIdentifier;
    }

    public String getType() {
        return type;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setPaymentToken(String paymentData) {
        this.paymentData = paymentData;
    }

    public void setTransactionIdentifier(String transactionIdentifer) {
        this.transactionIdentifier = transactionIdentifer;
    }

    public void setType(String type) {
        this.type = type;
    }

}
