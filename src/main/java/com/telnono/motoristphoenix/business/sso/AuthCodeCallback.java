/*
 * Handles the response of the auth-code request in an SSO flow. The background step passes the
 * response through unchanged. The UI step then copies the API token from the earlier public-token
 * response onto it and delivers it to the lookup's callback. A failure is delivered to that same
 * callback.
 */
package com.telnono.motoristphoenix.business.sso;

import error.ServiceError;
import app.ui.util.ListenerTracker;
import com.telnono.motoristphoenix.service.sso.SsoBaseRequest;
import com.telnono.motoristphoenix.service.sso.SsoGetAuthCodeService;
import com.telnono.motoristphoenix.service.sso.SsoPostPublicTokenService;

import java.sql.SQLException;

final class AuthCodeCallback extends SsoBaseRequest {

    final SsoFlows.SsoAccountLookupCallback lookupCallback;
    final SsoPostPublicTokenService.Response tokenResponse;

    AuthCodeCallback(SsoFlows.SsoAccountLookupCallback lookupCallback, SsoPostPublicTokenService.Response tokenResponse) {
        this.lookupCallback = lookupCallback;
        this.tokenResponse = tokenResponse;
    }

    public final Object onSuccessBackground(Object result, Boolean flag) throws SQLException {
        // This only casts, so a result of another type throws ClassCastException here.
        return (SsoGetAuthCodeService.Response)result;
    }

    public final void onSuccessUi(Object result) {
        SsoGetAuthCodeService.Response response = (SsoGetAuthCodeService.Response)result;
        response.setToken(this.tokenResponse.getApiToken());
        ListenerTracker.deliverData(this.lookupCallback.callback, response);
    }

    public final void onFailure(ServiceError error) {
        ListenerTracker.deliverFailure(this.lookupCallback.callback, error);
    }
}
