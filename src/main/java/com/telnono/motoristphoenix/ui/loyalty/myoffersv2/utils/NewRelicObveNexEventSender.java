/*
 * Reports an offer-related analytics event: sendEvent puts the offer id into a one-entry attribute
 * map and passes it to AnalyticsTracker, using the enum constant's name as the event name, so
 * renaming a constant renames the event.
 */
package com.telnono.motoristphoenix.ui.loyalty.myoffersv2.utils;

import analytics2.AnalyticsTracker;

import java.util.HashMap;
import java.util.Map;

public final class NewRelicObveNexEventSender {

    public static void sendEvent(String offerId, NRObveNexEventName eventName) {
        //Attributes for the event
        Map<String, String> attributes = new HashMap<>();
        attributes.put("offerId", offerId);

        AnalyticsTracker.getInstance().addEventParams(eventName.name(), attributes);
    }


    public enum NRObveNexEventName {
        PushNotificationShopOfferNotFound,
        ObveNexBarcodeError,
        ObveNexPushDynamoError,
        ObveNexOfferExpired,
        ObveNexPushIDError,
        ObveNexNoInternet
    }

}
