/*
 * Carries a transaction id, the product codes allowed for it, and an optional access code. The
 * access code is filled only by the three-argument constructor or setAccessCode. The products
 * array is stored and returned as passed, so later changes made by the caller show through the
 * getter.
 */
package com.telnono.motoristphoenix.model.mpp;

public class PrepareFuellingWrapper {

    private String mppTransactionId;
    private String[] allowedProducts;
    private String accessCode;

    /**
     * Leaves accessCode null until setAccessCode is called.
     */
    public PrepareFuellingWrapper(String mppTransactionId, String[] allowedProducts) {
        this.mppTransactionId = mppTransactionId;
        this.allowedProducts = allowedProducts;
    }

    public PrepareFuellingWrapper(String mppTransactionId, String[] allowedProducts, String accessCode) {
        this.mppTransactionId = mppTransactionId;
        this.allowedProducts = allowedProducts;
        this.accessCode = accessCode;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public String[] getAllowedProducts() {
        return allowedProducts;
    }

    public String getMppTransactionId() {
        return mppTransactionId;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public void setAllowedProducts(String[] allowedProducts) {
        this.allowedProducts = allowedProducts;
    }

    public void setMppTransactionId(String mppTransactionId) {
        this.mppTransactionId = mppTransactionId;
    }
}
