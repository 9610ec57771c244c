/*
 * Gson model of an error body from smart online, holding a response status, a list of links and a
 * version, with accessors and a readable toString.
 */
package com.telnono.motoristphoenix.service.loyalty;

import com.google.gson.annotations.SerializedName;

import com.telnono.motoristphoenix.service.loyalty.getcustomerinfo.Link;

import java.util.List;

/**
 * Response for the error message from smart online.
 */
public class SmartOnlineErrorResponse
{

    /**
     * List of links.
     */
    @SerializedName("links")
    private List<Link> links;
    /**
     * Value of the response status.
     */
    @SerializedName("response_status")
    private Integer responseStatus;
    /**
     * Version value.
     */
    @SerializedName("version")
    private String version;

    /**
     * A null links list prints as an empty string and a missing version as null, e.g.
     * "SmartOnlineErrorResponse [responseStatus=400, links= , version=null]".
     */
    @Override
    public final String toString()
    {
        return "SmartOnlineErrorResponse [responseStatus=" + responseStatus
                + ", links= " + (links != null ? links : "") + ", version=" + version + "]";
    }

    public final List<Link> getLinks()
    {
        return links;
    }

    public final Integer getResponseStatus()
    {
        return responseStatus;
    }

    /**
     * Only responseStatus can be changed through this class after deserialization.
     */
    public final void setResponseStatus(Integer responseStatus)
    {
        this.responseStatus = responseStatus;
    }
}
