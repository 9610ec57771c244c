/*
 * Holds the top-level JSON response, which Gson maps into a loyalty card string and its list of
 * offers; each stays null when its key is absent.
 */
package com.telnono.motoristphoenix.model.loyalty.lion;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Lion offer list from json
 */
public class LionOffers {

	@SerializedName("loyaltyCard")
	private String loyaltyCard;

	@SerializedName("offers")
	private List<LionOffer> offers;

	public String getLoyaltyCard() {
		return loyaltyCard;
	}

	public List<LionOffer> getOffers() {
		return offers;
	}

}
