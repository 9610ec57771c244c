package com.telnono.motoristphoenix.service.frnv2.offerdetailsexplanation;

import com.google.gson.annotations.SerializedName;
import app.web.WebParam;

/**
 * Parameters used to request the offers of a retailer.
 * The following details are:
 * retailerUdk - identifier of the retailer.
 * offerType - type of the offers requested.
 * pageNumber - number of the page requested.
 * pageSize - amount of results per page.
 */
public class FrnV2OffersRetailerParam extends WebParam
{
    @SerializedName("retailerUdk")
    private String retailerUdk;

    @SerializedName("offerType")
    private String offerType;

    @SerializedName("pageNumber")
    private Integer pageNumber;

    @SerializedName("pageSize")
    private Integer pageSize;

    /**
     * Set the default retailer identifier.
     */
    public final void setDefaultRetailerUdk()
    {
        // Overwrites any retailer already set; no other setter for this field exists here.
        retailerUdk = "12805";
    }

    /**
     * Getter for the retailer identifier.
     */
    public final String getRetailerUdk()
    {
        return retailerUdk;
    }

    /**
     * Clears the offer type.
     */
    public final void clearOfferType()
    {
        // A null offer type is left unset, so the request carries no offer type filter.
        offerType = null;
    }

    /**
     * Clears the page number.
     */
    public final void clearPageNumber()
    {
        // Clearing page number and page size together leaves paging to the server's defaults.
        pageNumber = null;
    }

    /**
     * Clears the page size.
     */
    public final void clearPageSize()
    {
        pageSize = null;
    }
}
