/*
 * Sends a RobbinsLoyaltyParam as a POST whose body is Gson JSON. The target is the
 * RobbinsWebServiceV3 URL with "UserLoginHistory" appended. A fixed RobbinsApplicationVersion
 * header is added to the inherited headers, and the response type is Void, so no result data is
 * parsed.
 */
package com.cynovia.common.service.robbins.loyalty;

import app.annotations.Method;
import app.json.GsonProvider;
import urls.UrlBuilder;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.service.robbins.RobbinsWebServiceV3;
import com.cynovia.mgcommon.webservice.HttpMethod;

import java.util.Map;

@Method(HttpMethod.POST)
@Instrumented
public class GetRobbinsLoyaltyWebService extends RobbinsWebServiceV3<RobbinsLoyaltyParam , Void> {

	@Override
	public Map<String, String> headers(
			RobbinsLoyaltyParam robbinsParams) {
		// The map from super is changed in place, so it must be mutable. put replaces any value
		// the base class already set under the same key.
		Map<String, String> headers = super.headers(robbinsParams);
		headers.put("RobbinsApplicationVersion", "1.0.0");
		return headers;
	}

	@Override
	public String body(RobbinsLoyaltyParam serviceParam) {
		GsonProvider.getGson().toJson(serviceParam);
		return GsonProvider.getGson().toJson(serviceParam);
	}
	
	@Override
	public String url(RobbinsLoyaltyParam serviceParam) {
		String url = super.url(serviceParam);
		StringBuilder sb = new StringBuilder();
		return UrlBuilder.append(sb, url, "UserLoginHistory");
	}


}
