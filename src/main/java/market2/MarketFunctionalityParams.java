/*
 * Builds the market-functionality request on top of BaseMarketRequest. It adds the current
 * market's ISO code as the "lang" parameter and points the URL at the getMarketFunctionality/
 * endpoint of the base URL.
 */
package market2;

import java.util.Map;

import config.AppConfig;
import market.api.BaseMarketRequest;
import urls.UrlBuilder;

public class MarketFunctionalityParams<V, P> extends BaseMarketRequest<V, P> {
    @Override
    public Map<String, String> params(V v) {
        Map<String, String> params = super.params(v);
        // The parent's map is extended in place. AppConfig.currentMarket must be set before this
        // runs, because a null market throws here.
        params.put("lang", AppConfig.currentMarket.getIsoCode());
        return params;
    }

    @Override
    public String url(V v) {
        StringBuilder sb = new StringBuilder();
        // The request value is ignored. The base URL comes from super.url(null), and UrlBuilder
        // joins it with the endpoint segment.
        return UrlBuilder.build(sb, super.url(null), "getMarketFunctionality/");
    }
}
