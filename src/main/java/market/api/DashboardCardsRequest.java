/*
 * Requests the dashboard cards for one market, sending the market's ISO code as the language and
 * appending "getDashboardCards" to the base dynamo URL.
 */
package market.api;

import com.cynovia.common.model.market.Market;

import java.util.Map;
import com.cynovia.common.model.global.dashboard.DashboardOrder;

import urls.UrlBuilder;

public final class DashboardCardsRequest extends BaseMarketRequest<Market, DashboardOrder> {

    @Override
    public final Map<String, String> params(Market market) {
        Map<String, String> params = super.params(market);
        // The market must be non-null; its ISO code is sent as lang next to the base params.
        params.put("lang", market.getIsoCode());
        return params;
    }

    @Override
    public final String url(Market market) {
        return UrlBuilder.join(new StringBuilder(), super.url(market), "getDashboardCards");
    }

    public DashboardCardsRequest(String journeyId) {
        super(journeyId);
    }
}
