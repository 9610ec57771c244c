package com.telnono.motoristphoenix.model.sso;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import app.json.JsonFieldMarker;

/**
 * Market section of the SSO account: market code and country.
 */
@DatabaseTable
public class SsoMarket implements Serializable
{
    @DatabaseField(generatedId = true)
    @JsonFieldMarker
    private int generatedId;

    @SerializedName("code")
    @DatabaseField
    private String code;

    @SerializedName("country")
    @DatabaseField
    private String country;

    public SsoMarket()
    {
    }

    /**
     * Copies the data fields; the row id stays 0, so saving the copy creates a new row.
     */
    public SsoMarket(final SsoMarket toCopy)
    {
        this.code = toCopy.code;
        this.country = toCopy.country;
    }

    public String getCode()
    {
        return code;
    }

    public void setCode(final String code)
    {
        this.code = code;
    }

    public String getCountry()
    {
        return country;
    }

    public void setCountry(final String country)
    {
        this.country = country;
    }
}
