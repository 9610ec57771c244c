package com.telnono.motoristphoenix.model.loyalty.lion.adobe;

/**
 * Wraps the error response of an adobe campaign call.
 */
@SuppressWarnings("unused")
public class AdobeCampaignError {

}
