/*
 * Holds carwash totals as strings (normal amount, quantity, total and discount) plus an array of
 * carwash items; the string getters turn null into an empty string so the values can be shown
 * directly.
 */
package com.telnono.motoristphoenix.model.mpp;

public class MppCarwashDetails {
    /**
     * Amounts are kept as text, with no numeric parsing or rounding here.
     */
    private String normalAmount;
    private String quantity;
    private String totalAmount;
    private String totalDiscount;
    private MppCarwashItems[] carwashItems;

    /**
     * Unlike the string getters, this returns null when no items were set, so callers must check
     * before iterating.
     */
    public MppCarwashItems[] getCarwashItems() {
        return carwashItems;
    }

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

    public void setCarwashItems(MppCarwashItems[] carwashItems) {
        this.carwashItems = carwashItems;
    }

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
