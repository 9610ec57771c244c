package obritix;

import com.cynovia.common.model.market.Market;

/**
 * Unit conventions of the countries the app serves.
 */
public final class RegionUtils {

    private RegionUtils() {
    }

    /**
     * Whether distances are given in miles in the country with this ISO code (the United Kingdom
     * and the United States); null counts as metric.
     */
    public static boolean usesImperialUnits(String isoCode) {
        if (isoCode == null) {
            return false;
        }
        String code = isoCode.trim().toUpperCase(java.util.Locale.ROOT);
        return code.equals("GB") || code.equals("UK") || code.equals("US");
    }

    /**
     * Whether distances are given in miles in the country of this market; no market counts as
     * metric.
     */
    public static boolean usesImperialUnits(Market market) {
        return market != null && usesImperialUnits(market.getCountryCode());
    }
}
