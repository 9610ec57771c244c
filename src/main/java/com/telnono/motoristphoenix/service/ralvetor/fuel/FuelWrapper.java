package com.telnono.motoristphoenix.service.ralvetor.fuel;

import a6.b_2;

import com.cynovia.common.ui.shellmap.FuelPriceList;

/**
 * Wrapper for fuel response
 */
public class FuelWrapper {

    /**
     * The price list sits under "data"; null when the key is missing.
     */
    @b_2("data")
    private FuelPriceList data;

    public FuelPriceList getData() {
        return data;
    }
}
