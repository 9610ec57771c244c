/*
 * Maps each market to a two-letter country code, for example UK to "GB".
 */
package com.telnono.motoristphoenix.ui.mobilepayment.common;

public enum MarketEnum
{
    SAMPUS("US"),
    UK("GB"),
    DE("DE");

    private String countryCode;

    MarketEnum(String countryCode)
    {
        this.countryCode = countryCode;
    }

    public final String getCountryCode()
    {
        return countryCode;
    }
}
