/*
 * Holds one product line as nine text values; the transaction detail classes return arrays of it
 * from getProductDetailLines. Every getter turns a null field into an empty string, so callers can
 * concatenate or compare results without null checks. Setters store whatever they are given, null
 * included.
 */
package com.telnono.motoristphoenix.model.mpp;

public class MppProductDetails {
    private String amountBeforeDiscount;
    private String discountUnit;
    private String grossAmount;
    private String grossUnitPrice;
    private String itemDiscount;
    private String productDescription;
    private String productId;
    private String unitOfMeasure;
    private String volumeQuantity;

    /**
     * Like each getter below, returns "" instead of null when the value was never set or was set
     * to null. An empty string passed to the setter also comes back as "", so the two cases can't
     * be told apart here.
     */
    public String getAmountBeforeDiscount() {
        return amountBeforeDiscount == null ? "" : amountBeforeDiscount;
    }

    public String getDiscountUnit() {
        return discountUnit == null ? "" : discountUnit;
    }

    public String getGrossAmount() {
        return grossAmount == null ? "" : grossAmount;
    }

    public String getGrossUnitPrice() {
        return grossUnitPrice == null ? "" : grossUnitPrice;
    }

    public String getItemDiscount() {
        return itemDiscount == null ? "" : itemDiscount;
    }

    public String getProductDescription() {
        return productDescription == null ? "" : productDescription;
    }

    public String getProductId() {
        return productId == null ? "" : productId;
    }

    public String getUnitOfMeasure() {
        return unitOfMeasure == null ? "" : unitOfMeasure;
    }

    public String getVolumeQuantity() {
        return volumeQuantity == null ? "" : volumeQuantity;
    }

    /**
     * Setters do no parsing or validation: amounts, quantities and units stay as text exactly as
     * supplied.
     */
    public void setAmountBeforeDiscount(String amountBeforeDiscount) {
        this.amountBeforeDiscount = amountBeforeDiscount;
    }

    public void setDiscountUnit(String discountUnit) {
        this.discountUnit = discountUnit;
    }

    public void setGrossAmount(String grossAmount) {
        this.grossAmount = grossAmount;
    }

    public void setGrossUnitPrice(String grossUnitPrice) {
        this.grossUnitPrice = grossUnitPrice;
    }

    public void setItemDiscount(String itemDiscount) {
        this.itemDiscount = itemDiscount;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setUnitOfMeasure(String unitOfMeasure) {
        this.unitOfMeasure = unitOfMeasure;
    }

    public void setVolumeQuantity(String volumeQuantity) {
        this.volumeQuantity = volumeQuantity;
    }
}
