package com.telnono.motoristphoenix.service.loyalty.partnerRewards;

import com.google.gson.annotations.SerializedName;

import com.telnono.motoristphoenix.model.loyalty.lion.DynamoPartner;

import java.util.List;

/**
 * Object that will represent the response format for the partners lists related to a country
 */
public class CmsPartnersMarketFunctionalityWrapper {

    /**
     * Partners come from the "go_plus_partners" key, despite the field name.
     */
    @SerializedName("go_plus_partners")
    private List<DynamoPartner> dynamoPartners;

    /**
     * Null when the country response carries no partner list.
     */
    public final List<DynamoPartner> getDynamoPartners() {
        return dynamoPartners;
    }
}
