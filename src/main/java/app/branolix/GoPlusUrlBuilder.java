/*
 * Adds functionality=go_plus_partners to the superclass's request parameters and builds URLs
 * through the superclass.
 */
package app.branolix;

import java.util.Map;

import market2.MarketFunctionalityParams;
import com.telnono.motoristphoenix.service.loyalty.partnerRewards.CmsPartnersMarketFunctionalityWrapper;

public final class GoPlusUrlBuilder extends MarketFunctionalityParams<String, CmsPartnersMarketFunctionalityWrapper> {

    @Override
    public final Map<String, String> params(String str) {
        Map<String, String> params = super.params(str);
        params.put("functionality", "go_plus_partners");
        return params;
    }

    @Override
    public final String url(String str) {
        // The argument is ignored and null is passed up; buildUrl delegates the same way.
        return super.url(null);
    }

    public final String buildUrl(String str) {
        return super.url(null);
    }
}
