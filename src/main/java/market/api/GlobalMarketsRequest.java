package market.api;

import java.util.Map;

import app.annotations.Priority;
import urls.UrlBuilder;

/**
 * Provide markets Dynamo endpoint urls
 *
 */
@Priority(180)
public final class GlobalMarketsRequest extends BaseMarketRequest {

    /**
     * No journey id is used for the global list.
     */
    public GlobalMarketsRequest() {
        super("");
    }

    @Override
    public final Map params(Object json) {
        // Takes no market; any non-null argument fails the Void cast.
        Map params = super.params((Void)json);
        // Asks for the global region rather than one market's language.
        params.put("region", "global");
        return params;
    }

    @Override
    public final String url(Object json) {
        return UrlBuilder.join(new StringBuilder(), super.url((Void)json), "getMarkets");
    }

    @Override
    public final Integer cacheSecs() {
        // Responses may be served from cache for up to 180 seconds.
        return 180;
    }

}
