package com.cynovia.common.model.global.config;

import a6.b_2;

import java.util.List;

/**
 * Config entries are kept as raw strings exactly as delivered; none are checked or parsed here.
 * Any field is null when its key is missing.
 */
public class FrnConfig {

	@b_2("add_member")
	private String addMember;

	@b_2("authenticate_user")
	private String authenticateUser;

	@b_2("balance_inquiry")
	private String balanceInquiry;

	@b_2("begin_registration")
	private String beginRegistration;

	@b_2("client_id")
	private String clientId;

	/**
	 * Held in plain text in memory and returned as is.
	 */
	@b_2("client_secret")
	private String clientSecret;

	@b_2("contact_email")
	private String contactEmail;

	@b_2("contact_phone")
	private String contactPhone;

	@b_2("generate_access_token")
	private String generateAccessToken;

	@b_2("get_locations")
	private String getLocations;

	@b_2("get_member_id")
	private String getMemberId;

	@b_2("get_offers")
	private String getOffers;

	@b_2("get_offers_by_site")
	private String getOffersBySite;

	@b_2("get_products_by_offer")
	private String getProductsByOffer;

	@b_2("get_retailer")
	private String getRetailer;

	@b_2("get_retailer_cards")
	private String getRetailerCards;

	@b_2("get_sites_by_offer")
	private String getSitesByOffer;

	@b_2("get_terms")
	private String getTerms;

	@b_2("get_transaction_details")
	private String getTransactionDetails;

	@b_2("get_transaction_history")
	private String getTransactionHistory;

	@b_2("link_unlink_card")
	private String linkUnlinkCard;

	@b_2("order_cards")
	private String orderCards;

	@b_2("program_id")
	private String programId;

	@b_2("refresh_access_token")
	private String refreshAccessToken;

	@b_2("retailer_id")
	private String retailerId;

	/**
	 * Returned without a copy and may be null, so changes by a caller alter this object.
	 */
	@b_2("states")
	private List<String> states;

	@b_2("validate_card")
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

	public List<String> getStates() {
		return states;
	}

	public String getValidateCard() {
		return validateCard;
	}
}
