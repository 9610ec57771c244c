/*
 * Builds a GET request for a retailer's offers: params adds the retailer key to the inherited
 * parameter map, url appends the offers path to the inherited base url, and headers sends a JSON
 * content type plus the access token from the shared configuration.
 */
package app.frn;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.model.frnv2.FrnV2Token;
import com.telnono.motoristphoenix.service.frnv2.offerdetailsexplanation.FrnV2OffersRetailerParam;
import com.cynovia.mgcommon.webservice.HttpDataType;
import com.cynovia.mgcommon.webservice.HttpMethod;

import java.util.HashMap;
import java.util.Map;

import app.web.FrnV2RequestBase;

import app.annotations.Method;

/**
 * Service request that gets the offers available in the given retailer.
 */
@Method(HttpMethod.GET)
public final class FrnOffersRetailerRequest extends FrnV2RequestBase
{
	@Override
	public final Map params(Object requestParams)
	{
		FrnV2OffersRetailerParam param = (FrnV2OffersRetailerParam) requestParams;
		Map<String, String> params = super.params(param);
		params.put("retailerUdk", param.getRetailerUdk());
		return params;
	}

	@Override
	public final String url(Object requestParams)
	{
		return super.url((FrnV2OffersRetailerParam) requestParams).concat("frnExcentus/retailer/offers");
	}

	@Override
	public final Map headers(Object o)
	{
		Map headers = new HashMap();
		headers.put("Content-Type", "application/json");
		FrnV2Token frnToken = MotoristConfig.frnToken;
		// When no token is cached in the shared configuration the header is still added, with a
		// null value.
		headers.put("access_token", frnToken == null ? null : frnToken.getAccessToken());
		return headers;
	}

	@Override
	public final HttpDataType dataType()
	{
		return HttpDataType.JSON;
	}
}
