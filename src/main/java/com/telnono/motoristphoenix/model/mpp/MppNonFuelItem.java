/*
 * Holds amounts for a non-fuel item (normal amount, quantity, total and discount), all as strings;
 * the getters give an empty string for null, so an unset item reads as four blanks.
 */
package com.telnono.motoristphoenix.model.mpp;

public class MppNonFuelItem {
    private String normalAmount;
    private String quantity;
    private String totalAmount;
    private String totalDiscount;

    public String getNormalAmount() {
        return normalAmount == null ? "" : normalAmount;
    }

    public String getQuantity() {
        return quantity == null ? "" : quantity;
    }

    public String getTotalAmount() {
        return totalAmount == null ? "" : totalAmount;
    }

    public String getTotalDiscount() {
        return totalDiscount == null ? "" : totalDiscount;
    }

    /**
     * Setters keep null as given, and the getters handle it on read.
     */
    public void setNormalAmount(String normalAmount) {
        this.normalAmount = normalAmount;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalDiscount(String totalDiscount) {
        this.totalDiscount = totalDiscount;
    }
}
