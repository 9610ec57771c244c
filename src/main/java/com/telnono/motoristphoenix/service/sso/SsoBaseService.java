package com.telnono.motoristphoenix.service.sso;

import app.sso.SsoConfig;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.cynovia.mgcommon.webservice.ResponseHandler;
import config.AppConfig;

import java.util.HashMap;
import java.util.Map;

public abstract class SsoBaseService<P, L> extends ResponseHandler<P, L, SsoErrorWrapper> {

    /**
     * Every SSO endpoint hangs off the backend URL from SsoConfig.
     */
    protected static String getBaseUrl() {
       SsoBusiness.getInstance();
       return SsoConfig.getInstance().getBackendUrl();
    }

    /**
     * Prepare every request
     */
    public abstract void prepareRequest(P p);

    @Override
    public String url(P request) {
        return getBaseUrl() + "/api/sso";
    }

    @Override
    public Map<String, String> headers(P request) {
        // A new mutable map per call, so subclasses may add to it without touching other requests.
        Map<String, String> headers = new HashMap<>();
        headers.put("accept-version", "1");
        // The market ISO code is read on every request, so a change in AppConfig.currentMarket applies to
        // the next call.
        headers.put("x-sso-market", AppConfig.currentMarket.getIsoCode());
        return headers;
    }
}
