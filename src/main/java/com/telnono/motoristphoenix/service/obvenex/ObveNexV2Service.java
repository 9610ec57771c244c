package com.telnono.motoristphoenix.service.obvenex;

import java.util.Map;

import market2.MarketFunctionalityParams;

/**
 * This service gives the implementation to retrieve the shop offers V2.
 */
public final class ObveNexV2Service extends MarketFunctionalityParams<String, CmsOfferMarketFunctionalityWrapper> {

    /**
     * Adds to the base parameters so the response carries the shop offers list.
     */
    @Override
    public Map<String, String> params(String param) {
        Map<String, String> params = super.params(param);
        // This value matches the JSON key read by CmsOfferMarketFunctionalityWrapper.
        params.put("functionality", "shop_offers_v2_list");
        return params;
    }

    @Override
    public String url(String param) {
        return super.url(param);
    }

    /**
     * @return the URL built without any parameter; the given one is ignored.
     */
    public final String buildUrl(String param) {
        // Always passes null to the base URL builder, whatever param is.
        return super.url(null);
    }
}
