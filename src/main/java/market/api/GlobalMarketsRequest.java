/*
 * Requests the global market list. It takes no input, fixes the region to "global", appends
 * "getMarkets" to the base dynamo URL, and returns 180 from cacheSecs.
 */
package market.api;

import java.util.Map;
import com.cynovia.common.model.market.Market;
import java.util.List;

import app.annotations.Priority;
import urls.UrlBuilder;

/**
 * Provide markets Dynamo endpoint urls
 *
 */
@Priority(180)
public final class GlobalMarketsRequest extends BaseMarketRequest<Void, List<Market>> {

    public GlobalMarketsRequest() {
        super("");
    }

    @Override
    public final Map<String, String> params(Void json) {
        // The input type is Void, so the value passed up to the base params is always null.
        Map<String, String> params = super.params(json);
        params.put("region", "global");
        return params;
    }

    @Override
    public final String url(Void json) {
        // The endpoint name is joined onto the base URL, which already ends in "dynamo/".
        return UrlBuilder.join(new StringBuilder(), super.url(json), "getMarkets");
    }

    @Override
    public final Integer cacheSecs() {
        return 180;
    }

}
