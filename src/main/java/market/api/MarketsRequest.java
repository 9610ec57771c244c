/*
 * Fetches the global config for one market with a GET to the dynamo getAll endpoint, sending the
 * market's ISO code as lang. It shares its URL and params with MarketsHeadRequest and differs only
 * in method and result type.
 */
package market.api;

import com.cynovia.common.model.market.Market;

import java.util.Map;
import com.cynovia.common.model.global.config.GlobalConfig;

import urls.UrlBuilder;

/**
 * Provide markets Dynamo endpoint urls
 *
 */
public final class MarketsRequest extends BaseMarketRequest<Market, GlobalConfig> {

    @Override
    public final Map<String, String> params(Market market) {
        Map<String, String> params = super.params(market);
        // The market must be non-null; its ISO code is sent as lang.
        params.put("lang", market.getIsoCode());
        return params;
    }

    @Override
    public final String url(Market market) {
        return UrlBuilder.join(new StringBuilder(), super.url(market), "getAll");
    }

    public MarketsRequest(String journeyId) {
        super(journeyId);
    }
}
