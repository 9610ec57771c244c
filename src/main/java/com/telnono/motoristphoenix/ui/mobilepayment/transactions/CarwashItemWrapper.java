package com.telnono.motoristphoenix.ui.mobilepayment.transactions;

import com.telnono.motoristphoenix.model.mpp.MppCarwashItems;

/**
 * A car wash code bought with a fill-up, with the station where it was bought (for the
 * transactions list and the car wash details).
 */
public class CarwashItemWrapper {

    public final MppCarwashItems carwashItem;
    public final String siteName;
    private final String siteStreet;
    private final String siteCity;

    public CarwashItemWrapper(MppCarwashItems carwashItem, String siteName, String siteStreet, String siteCity) {
        this.carwashItem = carwashItem;
        this.siteName = siteName;
        this.siteStreet = siteStreet;
        this.siteCity = siteCity;
    }

    /** @return street and city of the station, separated by a comma; the parts present only. */
    public String getSiteAddress() {
        StringBuilder address = new StringBuilder();
        if (siteStreet != null && !siteStreet.isEmpty()) {
            address.append(siteStreet);
        }
        if (siteCity != null && !siteCity.isEmpty()) {
            if (address.length() > 0) {
                address.append(", ");
            }
            address.append(siteCity);
        }
        return address.toString();
    }
}
