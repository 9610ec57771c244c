/*
 * First step of the flows that need both an auth code and an access code: on an auth-code response
 * it requests an access code with that response's token and chains to an
 * AccessCodeResponseHandler, which keeps this handler as its parent and reads its flow, params,
 * url and callback.
 */
package com.telnono.motoristphoenix.ui.sso.util;

import com.telnono.motoristphoenix.business.sso.SsoFlows;
import com.telnono.motoristphoenix.service.sso.SsoGetAuthCodeService;

import callback.RefreshCallback;
import error.ServiceError;

final class AuthCodeFlowHandler extends RefreshCallback {

    final SsoHtmlWidgetFlow flow;
    final String[] params;
    final String url;
    final SsoHtmlWidgetFlow.CallbackHolder callback;

    AuthCodeFlowHandler(final SsoHtmlWidgetFlow flow, final String[] params, final String url, final SsoHtmlWidgetFlow.CallbackHolder callback) {
        this.flow = flow;
        this.params = params;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final void onRefresh(final Object response) {
        final SsoGetAuthCodeService.Response authResponse = (SsoGetAuthCodeService.Response) response;
        SsoFlows.postAccessCode(authResponse.getToken(), new AccessCodeResponseHandler(this, authResponse));
    }

    /**
     * A failure to get the auth code is reported as not forwardable.
     */
    @Override
    public final void onFailure(final ServiceError error) {
        ((ConsentCallbackAdapter) this.callback).listener.onError(false);
    }

}
