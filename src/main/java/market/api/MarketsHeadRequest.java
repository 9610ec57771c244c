/*
 * Sends a HEAD request to the same getAll endpoint, with the same lang param, as MarketsRequest,
 * replacing the base GET. The result type is Boolean, since a HEAD response carries no body to
 * parse.
 */
package market.api;

import com.cynovia.common.model.market.Market;
import com.cynovia.mgcommon.webservice.HttpMethod;

import java.util.Map;

import app.annotations.Method;
import urls.UrlBuilder;

/**
 * Provide head markets Dynamo endpoint urls
 *
 */
@Method(HttpMethod.HEAD)
public final class MarketsHeadRequest extends BaseMarketRequest<Market, Boolean> {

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

    public MarketsHeadRequest(String journeyId) {
        super(journeyId);
    }
}
