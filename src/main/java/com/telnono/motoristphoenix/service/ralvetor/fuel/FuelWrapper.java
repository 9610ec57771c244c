/*
 * Response whose "data" member Gson maps into a FuelPriceList; getData returns it unchanged, or
 * null when the member is missing.
 */
package com.telnono.motoristphoenix.service.ralvetor.fuel;

import com.google.gson.annotations.SerializedName;

import com.cynovia.common.ui.shellmap.FuelPriceList;

/**
 * Wrapper for fuel response
 */
public class FuelWrapper {

    @SerializedName("data")
    private FuelPriceList data;

    public FuelPriceList getData() {
        return data;
    }
}
