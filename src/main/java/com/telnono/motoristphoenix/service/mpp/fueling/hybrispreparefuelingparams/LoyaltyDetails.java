package com.telnono.motoristphoenix.service.mpp.fueling.hybrispreparefuelingparams;

import serialization.JsonName;

/**
 * One loyalty card entry; the fueling request sends an array of these.
 */
public class LoyaltyDetails {

    /**
     * Loyalty program id of a loyalty card.
     */
    @JsonName("loyaltyId")
    private String loyaltyId;

    /**
     * Name of the loyalty type.
     */
    @JsonName("loyaltyType")
    private String loyaltyType;
}
