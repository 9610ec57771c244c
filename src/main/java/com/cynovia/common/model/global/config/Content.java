/*
 * Groups four legal texts, each a LegalContentItem that Gson reads from its own key. Getters
 * return the stored objects directly, so a key missing from the JSON comes back as null.
 */
package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

public class Content {

	@SerializedName("general_offers")
	private LegalContentItem generalOffersTerms;

	@SerializedName("personalised_offers")
	private LegalContentItem personalisedOffersTerms;

	@SerializedName("privacy_policy")
	private LegalContentItem privacyPolicy;

	@SerializedName("terms_conditions")
	private LegalContentItem termsAndConditions;

	public LegalContentItem getGeneralOffersTerms() {
		return generalOffersTerms;
	}

	public LegalContentItem getPersonalisedOffersTerms() {
		return personalisedOffersTerms;
	}

	public LegalContentItem getPrivacyPolicy() {
		return privacyPolicy;
	}

	public LegalContentItem getTermsAndConditions() {
		return termsAndConditions;
	}
}
