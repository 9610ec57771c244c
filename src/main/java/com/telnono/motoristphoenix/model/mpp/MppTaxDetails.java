package com.telnono.motoristphoenix.model.mpp;

/**
 * The tax line of a receipt: the tax amount, kept as a string like the other amounts; null reads
 * as an empty string.
 */
public class MppTaxDetails {
    private String taxAmount;

    public String getTaxAmount() {
        return taxAmount == null ? "" : taxAmount;
    }
}
