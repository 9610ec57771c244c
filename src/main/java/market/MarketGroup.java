/*
 * Collects markets under one country, whose code and name are copied from the market passed to the
 * constructor.
 */
package market;

import com.cynovia.common.model.market.Market;

import java.util.ArrayList;

public final class MarketGroup {
    private String countryCode;
    private String countryName;
    private ArrayList markets;

    /**
     * The first market both seeds the list and fixes the country; addMarket appends later markets
     * without checking their country.
     */
    public MarketGroup(Market market) {
        markets = new ArrayList();
        countryCode = market.getCountryCode();
        countryName = market.getCountryName();
        markets.add(market);
    }

    public final void addMarket(Market market) {
        markets.add(market);
    }

    public final String getCountryCode() {
        return countryCode;
    }

    public final String getCountryName() {
        return countryName;
    }

    /**
     * The internal list itself is returned, so changes made by callers alter this group.
     */
    public final ArrayList getMarkets() {
        return markets;
    }
}
