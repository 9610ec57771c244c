/*
 * Base class for the device services. It appends a "Devices" segment to the V3 URL and adds the
 * headers that every device request shares, and subclasses extend these by calling super.
 */
package com.cynovia.common.service.robbins.devices;

import com.cynovia.common.model.market.Market;
import com.cynovia.common.service.robbins.RobbinsBaseParam;
import com.cynovia.common.service.robbins.RobbinsWebServiceV3;

import java.util.Map;

import urls.UrlBuilder;

import config.AppConfig;

public abstract class RobbinsDevicesWebService<P extends RobbinsBaseParam, L> extends RobbinsWebServiceV3<P, L> {

    public RobbinsDevicesWebService() {
        super();
    }

    @Override
    public String url(P params) {
        return UrlBuilder.build(new StringBuilder(), super.url(params), "Devices");
    }


    @Override
    public Map<String, String> headers(P params) {
       Map<String, String> headers = super.headers(params);
       // The application version header is a fixed string sent with every device request.
       headers.put("RobbinsApplicationVersion", "7.1.2");
       Market market = AppConfig.currentMarket;
       // The Market header is sent only when a current market is set in AppConfig; otherwise it is
       // left out.
       if (market != null) {
           headers.put("Market", market.getISODisplayLabel());
       }
       return headers;
    }

}
