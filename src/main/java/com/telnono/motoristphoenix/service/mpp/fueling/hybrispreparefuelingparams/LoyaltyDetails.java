package com.telnono.motoristphoenix.service.mpp.fueling.hybrispreparefuelingparams;

import com.google.gson.annotations.SerializedName;

/**
 * One loyalty card entry; the fueling request sends an array of these.
 */
public class LoyaltyDetails {

    /**
     * Loyalty program id of a loyalty card.
     */
    @SerializedName("loyaltyId")
    private String loyaltyId;

    /**
     * Name of the loyalty type.
     */
    @SerializedName("loyaltyType")
    private String loyaltyType;
}
