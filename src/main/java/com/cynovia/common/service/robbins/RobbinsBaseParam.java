/*
 * Base request parameters for Robbins services, carrying a language.
 */
package com.cynovia.common.service.robbins;

public class RobbinsBaseParam {

	/**
	 * Transient, so Gson and Java serialization skip it by default.
	 */
	protected transient String language;

	public RobbinsBaseParam() {
	}

	public RobbinsBaseParam(final String language) {
		this.language = language;
	}


	public void setLanguage(final String language) {
		// Only the setter rejects null; the constructors accept it.
		if (language == null)
			throw new NullPointerException("language = null");

		this.language = language;
	}

	public String getLanguage() {
		return language;
	}
}
