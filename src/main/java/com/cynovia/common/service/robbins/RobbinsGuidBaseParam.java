package com.cynovia.common.service.robbins;

/**
 * Base for Robbins parameters that address one entity by its guid, which the services append to
 * the URL. Transient, so the guid never goes into a JSON body.
 */
public class RobbinsGuidBaseParam extends RobbinsBaseParam {

	protected transient String guid;

	public RobbinsGuidBaseParam() {
	}

	public RobbinsGuidBaseParam(final String guid) {
		this.guid = guid;
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(final String guid) {
		this.guid = guid;
	}
}
