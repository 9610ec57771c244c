package com.cynovia.common.ui.shellmap;

import a6.b_2;

import java.util.Date;
import java.util.List;

public class FuelPriceList {
    @b_2("currency")
    private String currency;
    @b_2("date")
    private Date date;
    @b_2("fuels")
    private List<FuelPrice> fuels;
    @b_2("id")
    private String id;
    /**
     * Holds the number of decimals for prices; it has no getter here.
     */
    @b_2("nrdec")
    private Integer numberOfDecimals;
    /**
     * The price unit is stored as a number and, like the id, has no getter.
     */
    @b_2("priceunit")
    private Integer priceUnit;
    @b_2("volumeunit")
    private String volumeUnit;

    public final String getCurrency() {
        return this.currency;
    }

    public final Date getDate() {
        return this.date;
    }

    public final List<FuelPrice> getFuels() {
        return this.fuels;
    }

    public final String getVolumeUnit() {
        return this.volumeUnit;
    }
}
