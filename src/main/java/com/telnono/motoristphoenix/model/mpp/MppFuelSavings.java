/*
 * Holds three savings values, cpgSavings, fuelSavings and quantity, as strings; each getter
 * returns an empty string in place of null, while the setters store values unchanged.
 */
package com.telnono.motoristphoenix.model.mpp;

public class MppFuelSavings {
    private String cpgSavings;
    private String fuelSavings;
    private String quantity;

    /**
     * Because null becomes an empty string, a missing value and a blank one look the same to
     * callers.
     */
    public String getCpgSavings() {
        return cpgSavings == null ? "" : cpgSavings;
    }

    public String getFuelSavings() {
        return fuelSavings == null ? "" : fuelSavings;
    }

    public String getQuantity() {
        return quantity == null ? "" : quantity;
    }

    public void setCpgSavings(String cpgSavings) {
        this.cpgSavings = cpgSavings;
    }

    public void setFuelSavings(String fuelSavings) {
        this.fuelSavings = fuelSavings;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
