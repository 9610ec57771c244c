/*
 * Gson model of a fuel price list: currency, date, per-fuel prices, identifier, decimal count,
 * price unit and volume unit, each read from the JSON key named in its annotation.
 */
package com.cynovia.common.ui.shellmap;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class FuelPriceList {
    @SerializedName("currency")
    private String currency;
    @SerializedName("date")
    private Date date;
    @SerializedName("fuels")
    private List<FuelPrice> fuels;
    @SerializedName("id")
    private String id;
    @SerializedName("nrdec")
    private Integer numberOfDecimals;
    @SerializedName("priceunit")
    private Integer priceUnit;
    @SerializedName("volumeunit")
    private String volumeUnit;

    public final String getCurrency() {
        return this.currency;
    }

    public final Date getDate() {
        return this.date;
    }

    public final List<FuelPrice> getFuels() {
        // Returns the stored list itself, or null if the JSON had no fuels key.
        return this.fuels;
    }

    public final String getVolumeUnit() {
        return this.volumeUnit;
    }
}
