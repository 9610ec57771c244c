/*
 * Converts ShopOfferV2 objects back into CMS records, writing start and end dates as
 * minute-precision text in UTC. The list method applies the single-offer conversion in input
 * order.
 */
package com.telnono.motoristphoenix.model.obvenex;

import com.cynovia.common.model.global.config.CmsShopOfferV2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ShopOfferV2Mapper {

    protected static final String DATE_FORMAT = "yyyy-MM-dd HH:mm";

    public static CmsShopOfferV2 shopOfferToCmsOffer(ShopOfferV2 shopOffer) {
        // A new formatter per call means no SimpleDateFormat, which is not thread-safe, is shared
        // between threads; the US locale keeps digits and layout fixed whatever the default
        // locale.
        DateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        // Dates are written in UTC with seconds dropped, so a moment at 14:30:45 UTC gives 14:30
        // as its time part.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Both dates must be non-null; the burndown value is boxed back into an Integer.
        return new CmsShopOfferV2(shopOffer.getId(), format.format(shopOffer.getStartDate()), format.format(shopOffer.getEndDate()), shopOffer.getTitle(),
                shopOffer.getDescription(), shopOffer.getImageUrl(), shopOffer.getPushNotificationText(), shopOffer.getBarcodeNumber(),
                shopOffer.getBarcodeFormat(), Integer.valueOf(shopOffer.getBurndownTimeInSeconds()), shopOffer.getTermsAndConditions());
    }

    public static List<CmsShopOfferV2> obveNexV2ToCmsOffers(List<ShopOfferV2> obveNex) {
        List<CmsShopOfferV2> listOffers = new ArrayList<>();
        for (ShopOfferV2 offer : obveNex) {
            listOffers.add(shopOfferToCmsOffer(offer));
        }
        return listOffers;
    }
}
