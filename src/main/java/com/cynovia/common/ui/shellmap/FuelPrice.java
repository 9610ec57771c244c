package com.cynovia.common.ui.shellmap;

import a6.b_2;

/**
 * Field names are mapped from the JSON keys given in the b_2 annotations.
 */
public class FuelPrice {
    @b_2("fuelid")
    private Integer fuelId;
    @b_2("price")
    private Double price;

    public final Integer getFuelId() {
        return this.fuelId;
    }

    public final Double getPrice() {
        return this.price;
    }
}
