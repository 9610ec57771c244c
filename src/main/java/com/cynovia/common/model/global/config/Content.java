package com.cynovia.common.model.global.config;

import a6.b_2;

/**
 * Legal texts from the config; each item is null when its key is missing.
 */
public class Content {

	@b_2("general_offers")
	private LegalContentItem generalOffersTerms;

	@b_2("personalised_offers")
	private LegalContentItem personalisedOffersTerms;

	@b_2("privacy_policy")
	private LegalContentItem privacyPolicy;

	@b_2("terms_conditions")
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
