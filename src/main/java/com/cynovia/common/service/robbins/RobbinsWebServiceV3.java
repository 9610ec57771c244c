/*
 * Base for Robbins API requests, supplying the shared headers and the endpoint URL.
 */
package com.cynovia.common.service.robbins;

import app.offers.ApiRequestBase;

import com.cynovia.common.model.market.Market;
import com.cynovia.common.service.robbins.error.RobbinsErrorWrapper;

import java.util.HashMap;
import java.util.Map;

import config.AppConfig;

public class RobbinsWebServiceV3<P extends RobbinsBaseParam, L> extends ApiRequestBase<P, L, RobbinsErrorWrapper> {

	/**
	 * Wraps a non-empty guid as a key segment, e.g. "abc" gives "(guid'abc')". Null or empty
	 * yields "", so the segment is left out.
	 */
	static protected String getGuidIfNeeded(String guid) {
		if (guid != null && !guid.isEmpty()) {
			return "(guid'" + guid + "')";
		}
		return "";
	}

	@Override
	public Map<String, String> headers(P params) {
		Map<String, String> headers = new HashMap<String, String>();
		Market currentMarket = AppConfig.currentMarket;
		// Falls back to en-GB when no market is selected.
		headers.put("Accept-Language", currentMarket != null ? currentMarket.getIsoCode() : "en-GB");
		headers.put("Content-Type", "application/json");
		headers.put("RobbinsApplicationName", "Giles");

		return headers;
	}

	@Override
	public String url(final P params) {
		getBaseUrl();
		// Every request gets the base URL plus the fixed v2 robbins path; params are not used.
		return getBaseUrl() + "/apishell/v2/robbins/";
	}
}
