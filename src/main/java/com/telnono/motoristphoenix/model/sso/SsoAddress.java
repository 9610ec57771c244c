/*
 * Holds a postal address as Gson reads it from the profile JSON and as ORMLite stores it in its
 * own table, one row per address object. All seven address parts are free strings with no format
 * checks, and any of them may be null when the JSON lacks the key. The copy constructor lets a
 * changed address be saved as a new row without touching the stored one.
 */
package com.telnono.motoristphoenix.model.sso;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import app.json.JsonFieldMarker;

/**
 * Postal address of the SSO profile.
 */
@DatabaseTable
public class SsoAddress implements Serializable
{
    /**
     * Set by ORMLite on insert and left out of the copy, so it is 0 on every new or copied
     * address.
     */
    @DatabaseField(generatedId = true)
    @JsonFieldMarker
    private int generatedId;

    /**
     * Every part is a string, so a house number such as 12a or a postal code with a leading zero
     * is kept exactly as sent.
     */
    @SerializedName("address1")
    @DatabaseField
    private String address1;

    @SerializedName("address2")
    @DatabaseField
    private String address2;

    @SerializedName("houseNumber")
    @DatabaseField
    private String houseNumber;

    @SerializedName("city")
    @DatabaseField
    private String city;

    @SerializedName("postalCode")
    @DatabaseField
    private String postalCode;

    @SerializedName("region")
    @DatabaseField
    private String region;

    @SerializedName("country")
    @DatabaseField
    private String country;

    /**
     * ORMLite and Gson need this constructor to create instances before filling the fields.
     */
    public SsoAddress()
    {
    }

    /**
     * Copies the data fields; the row id stays 0, so saving the copy creates a new row.
     */
    public SsoAddress(final SsoAddress toCopy)
    {
        // Strings are immutable, so copying the references gives an independent copy.
        this.address1 = toCopy.address1;
        this.address2 = toCopy.address2;
        this.houseNumber = toCopy.houseNumber;
        this.city = toCopy.city;
        this.postalCode = toCopy.postalCode;
        this.region = toCopy.region;
        this.country = toCopy.country;
    }

    public String getAddress1()
    {
        return address1;
    }

    public void setAddress1(final String address1)
    {
        this.address1 = address1;
    }

    public String getAddress2()
    {
        return address2;
    }

    public void setAddress2(final String address2)
    {
        this.address2 = address2;
    }

    public String getHouseNumber()
    {
        return houseNumber;
    }

    public void setHouseNumber(final String houseNumber)
    {
        this.houseNumber = houseNumber;
    }

    public String getCity()
    {
        return city;
    }

    public void setCity(final String city)
    {
        this.city = city;
    }

    public String getPostalCode()
    {
        return postalCode;
    }

    public void setPostalCode(final String postalCode)
    {
        this.postalCode = postalCode;
    }

    public String getRegion()
    {
        return region;
    }

    public void setRegion(final String region)
    {
        this.region = region;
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
