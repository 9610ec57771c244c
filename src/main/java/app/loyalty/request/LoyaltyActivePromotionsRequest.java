package app.loyalty.request;

import app.annotations.Method;

import app.json.GsonProvider;

import app.offers.OffersRequest;

import com.google.gson.Gson;
import com.telnono.motoristphoenix.service.loyalty.listactivepromotions.LoyaltyListActivePromotionsParam;
import com.telnono.motoristphoenix.service.loyalty.listactivepromotions.PromotionWrapper;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.mgcommon.webservice.HttpMethod;

import urls.UrlBuilder;

import config.AppConfig;

import config.EnvironmentHolder;

@Method(HttpMethod.POST)
@Instrumented
public final class LoyaltyActivePromotionsRequest extends OffersRequest<Object, PromotionWrapper> {

	/**
	 * Fills the param with the market and application data and serializes it to JSON.
	 * @param param The param for the active promotions service
	 * @return The JSON body of the request
	 */
	@Override
	public final String body(final Object param) {
		// The param must be a LoyaltyListActivePromotionsParam, or this cast throws
		// ClassCastException.
		LoyaltyListActivePromotionsParam eventParam = (LoyaltyListActivePromotionsParam) param;
		// Market, version, environment and OS values are written on every call and overwrite
		// whatever the caller set.
		eventParam.setLanguageCode(AppConfig.currentMarket.getIsoCode());
		eventParam.setCountryCode(AppConfig.currentMarket.getCountryCode());
		eventParam.setAppVersion();
		eventParam.setContentVersion();
		eventParam.setApplication();
		eventParam.setEnvironment(EnvironmentHolder.environment.getSimpleName());
		eventParam.setOs();
		eventParam.setTargetingChannel();
		Gson gson = GsonProvider.getGson();
		// The Gson comes from GsonProvider and is serialized through GsonInstrumentation when it
		// is a Gson instance.
		return !(gson instanceof Gson) ? gson.toJson(eventParam) : GsonInstrumentation.toJson(gson, eventParam);
	}

	@Override
	public final String url(final Object param) {
		// The cast only checks the type; the param's own values are not used to build the URL.
		LoyaltyListActivePromotionsParam eventParam = (LoyaltyListActivePromotionsParam) param;
		return UrlBuilder.build(new StringBuilder(), super.url(eventParam), "query");
	}

	/**
	 * Gets the cache time of the request
	 * @return The cache time of the request in seconds
	 */
	@Override
	public final Integer cacheSecs() {
		// 180 seconds, that is three minutes.
		return 60 * 3;
	}
}
