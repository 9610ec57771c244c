package com.cynovia.common.ui.shellmap;

import com.google.gson.annotations.SerializedName;

/**
 * Field names are mapped from the JSON keys given in the SerializedName annotations.
 */
public class FuelPrice {
    @SerializedName("fuelid")
    private Integer fuelId;
    @SerializedName("price")
    private Double price;

    public final Integer getFuelId() {
        return this.fuelId;
    }

    public final Double getPrice() {
        return this.price;
    }
}
