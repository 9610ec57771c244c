/*
 * Holds a flat set of string settings read by Gson, one per JSON key, plus a list of states. Most
 * keys name an operation such as add_member or get_offers; the rest carry client credentials,
 * contact details and program and retailer ids. The class exposes only getters, so its values come
 * solely from deserialisation. Any key missing from the JSON leaves its getter returning null.
 */
package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FrnConfig {

	@SerializedName("add_member")
	private String addMember;

	@SerializedName("authenticate_user")
	private String authenticateUser;

	@SerializedName("balance_inquiry")
	private String balanceInquiry;

	@SerializedName("begin_registration")
	private String beginRegistration;

	/**
	 * The client id and secret come from the configuration JSON like every other field and are
	 * returned as plain strings.
	 */
	@SerializedName("client_id")
	private String clientId;

	@SerializedName("client_secret")
	private String clientSecret;

	@SerializedName("contact_email")
	private String contactEmail;

	@SerializedName("contact_phone")
	private String contactPhone;

	@SerializedName("generate_access_token")
	private String generateAccessToken;

	@SerializedName("get_locations")
	private String getLocations;

	@SerializedName("get_member_id")
	private String getMemberId;

	@SerializedName("get_offers")
	private String getOffers;

	@SerializedName("get_offers_by_site")
	private String getOffersBySite;

	@SerializedName("get_products_by_offer")
	private String getProductsByOffer;

	@SerializedName("get_retailer")
	private String getRetailer;

	@SerializedName("get_retailer_cards")
	private String getRetailerCards;

	@SerializedName("get_sites_by_offer")
	private String getSitesByOffer;

	@SerializedName("get_terms")
	private String getTerms;

	@SerializedName("get_transaction_details")
	private String getTransactionDetails;

	@SerializedName("get_transaction_history")
	private String getTransactionHistory;

	@SerializedName("link_unlink_card")
	private String linkUnlinkCard;

	@SerializedName("order_cards")
	private String orderCards;

	/**
	 * programId and retailerId stay plain strings here and are never parsed as numbers.
	 */
	@SerializedName("program_id")
	private String programId;

	@SerializedName("refresh_access_token")
	private String refreshAccessToken;

	@SerializedName("retailer_id")
	private String retailerId;

	/**
	 * The only field that is not a string; Gson fills it from a JSON array of strings.
	 */
	@SerializedName("states")
	private List<String> states;

	@SerializedName("validate_card")
	private String validateCard;

	public String getAddMember() {
		return addMember;
	}

	public String getAuthenticateUser() {
		return authenticateUser;
	}

	public String getBalanceInquiry() {
		return balanceInquiry;
	}

	public String getBeginRegistration() {
		return beginRegistration;
	}

	public String getClientId() {
		return clientId;
	}

	public String getClientSecret() {
		return clientSecret;
	}

	public String getContactEmail() {
		return contactEmail;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public String getGenerateAccessToken() {
		return generateAccessToken;
	}

	/**
	 * Getter names repeat "get" because the fields themselves start with get, following standard
	 * bean naming.
	 */
	public String getGetLocations() {
		return getLocations;
	}

	public String getGetMemberId() {
		return getMemberId;
	}

	public String getGetOffers() {
		return getOffers;
	}

	public String getGetOffersBySite() {
		return getOffersBySite;
	}

	public String getGetProductsByOffer() {
		return getProductsByOffer;
	}

	public String getGetRetailer() {
		return getRetailer;
	}

	public String getGetRetailerCards() {
		return getRetailerCards;
	}

	public String getGetSitesByOffer() {
		return getSitesByOffer;
	}


	public String getGetTerms() {
		return getTerms;
	}

	public String getGetTransactionDetails() {
		return getTransactionDetails;
	}

	public String getGetTransactionHistory() {
		return getTransactionHistory;
	}

	public String getLinkUnlinkCard() {
		return linkUnlinkCard;
	}

	public String getOrderCards() {
		return orderCards;
	}

	public String getProgramId() {
		return programId;
	}

	public String getRefreshAccessToken() {
		return refreshAccessToken;
	}

	public String getRetailerId() {
		return retailerId;
	}

	/**
	 * Returns the stored list itself, not a copy, and null when the key is absent, unlike the
	 * copying list getters elsewhere in this package.
	 */
	public List<String> getStates() {
		return states;
	}

	public String getValidateCard() {
		return validateCard;
	}
}
