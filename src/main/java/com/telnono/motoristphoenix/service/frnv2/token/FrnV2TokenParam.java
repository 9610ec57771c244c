package com.telnono.motoristphoenix.service.frnv2.token;

import com.google.gson.annotations.SerializedName;

/**
 * Pojo that contains the device's identifier or MAC Address.
 */
public class FrnV2TokenParam
{
    /**
     * The MAC Address also known as the device's identifier.
     */
    @SerializedName("macAddress")
    public String macAddress;

    /**
     * Constructor for FrnV2TokenParam.
     *
     * @param macAddress The MAC Address
     */
    public FrnV2TokenParam(String macAddress)
    {
        // Stored as given; a null value is not rejected here.
        this.macAddress = macAddress;
    }
}
