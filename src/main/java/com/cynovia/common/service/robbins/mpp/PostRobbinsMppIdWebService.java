/*
 * Posts a RobbinsMppIdParams as JSON, serialized through GsonInstrumentation with the shared Gson.
 * The target is the base URL with "MobilePayment" appended, and the response type is Void.
 */
package com.cynovia.common.service.robbins.mpp;

import app.annotations.Method;
import app.json.GsonProvider;
import urls.UrlBuilder;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.service.robbins.RobbinsWebServiceV3;
import com.cynovia.mgcommon.webservice.HttpMethod;

import java.util.Map;

@Method(HttpMethod.POST)
@Instrumented
public class PostRobbinsMppIdWebService extends RobbinsWebServiceV3<RobbinsMppIdParams , Void> {

	@Override
	public Map<String, String> headers(
			RobbinsMppIdParams robbinsParams) {
		// Returns the inherited headers unchanged; no header is specific to this service.
		Map<String, String> headers = super.headers(robbinsParams);
		return headers;
	}

	@Override
	public String body(RobbinsMppIdParams serviceParam) {
		return GsonInstrumentation.toJson(GsonProvider.getGson(), serviceParam);
	}
	
	@Override
	public String url(RobbinsMppIdParams serviceParam) {
		String url = super.url(serviceParam);
		StringBuilder sb = new StringBuilder();
		// UrlBuilder.append gets an empty builder, the base URL and the segment, and its return
		// value is the final URL.
		return UrlBuilder.append(sb, url, "MobilePayment");
	}


}
