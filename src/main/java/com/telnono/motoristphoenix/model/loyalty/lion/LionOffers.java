package com.telnono.motoristphoenix.model.loyalty.lion;

import serialization.JsonName;

import java.util.List;

/**
 * Lion offer list from json
 */
public class LionOffers {

	@JsonName("loyaltyCard")
	private String loyaltyCard;

	@JsonName("offers")
	private List<LionOffer> offers;

	public String getLoyaltyCard() {
		return loyaltyCard;
	}

	public List<LionOffer> getOffers() {
		return offers;
	}

}
