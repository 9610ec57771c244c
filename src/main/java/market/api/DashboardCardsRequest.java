package market.api;

import com.cynovia.common.model.market.Market;

import java.util.Map;

import urls.UrlBuilder;

public final class DashboardCardsRequest extends BaseMarketRequest {

    @Override
    public final Map params(Object obj) {
        // The parameter must be a Market; anything else fails the cast.
        Market market = (Market)obj;
        Map<String, String> params = super.params(market);
        // The market ISO code is sent as the language parameter.
        params.put("lang", market.getIsoCode());
        return params;
    }

    @Override
    public final String url(Object obj) {
        Market market = (Market)obj;
        // Same base as the other market requests, with the dashboard cards endpoint.
        return UrlBuilder.join(new StringBuilder(), super.url(market), "getDashboardCards");
    }

    public DashboardCardsRequest(String journeyId) {
        super(journeyId);
    }
}
