/*
 * Completes the flows that need only an auth code: the code goes first and the caller's params
 * follow, the flow's URL template is filled and common params are appended, and the result or any
 * service error goes to the given AuthCallback.
 */
package com.telnono.motoristphoenix.ui.sso.util;

import com.telnono.motoristphoenix.service.sso.SsoGetAuthCodeService;
import com.telnono.motoristphoenix.ui.sso.util.SsoHtmlWidgetFlow.AuthCallback;

import callback.RefreshCallback;
import error.ServiceError;

final class AuthCodeResponseHandler extends RefreshCallback {

    final SsoHtmlWidgetFlow flow;
    final String[] params;
    final AuthCallback callback;
    final String baseUrl;

    AuthCodeResponseHandler(final SsoHtmlWidgetFlow flow, final String[] params, final AuthCallback callback, final String baseUrl) {
        this.flow = flow;
        this.params = params;
        this.callback = callback;
        this.baseUrl = baseUrl;
    }

    @Override
    public final void onRefresh(final Object response) {
        final String token = ((SsoGetAuthCodeService.Response) response).getAuthCode();
        // For LOGIN with params {emailValue, lockValue}, the array becomes {authCode, emailValue,
        // lockValue}, which fills authCode, email and lock in that order.
        String[] paramsArray = new String[this.params.length + 1];
        int index = 0;
        paramsArray[index++] = token;
        for (String param : this.params) {
            paramsArray[index++] = param;
        }
        final String url;
        if (paramsArray.length != 0) {
            // buildUrl appends the market, device and webview parameters after the filled
            // template.
            url = SsoHtmlWidgetFlow.buildUrl(flow, this.baseUrl, paramsArray);
            this.callback.onSuccess(url);
        } else {
            this.callback.onFailure(null);
        }
    }

    @Override
    public final void onFailure(final ServiceError error) {
        this.callback.onFailure(error);
    }

}
