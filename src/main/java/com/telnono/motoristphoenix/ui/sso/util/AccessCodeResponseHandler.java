/*
 * Second step of the flows that need both codes: with the access code in hand, it fills the
 * parent's URL template with the auth code, the access code and the parent's params in that order,
 * then passes the URL to the listener in the parent's consent adapter.
 */
package com.telnono.motoristphoenix.ui.sso.util;

import com.telnono.motoristphoenix.service.sso.SsoGetAuthCodeService;
import com.telnono.motoristphoenix.service.sso.SsoPostAccessCodeService;

import callback.RefreshCallback;
import error.ServiceError;

final class AccessCodeResponseHandler extends RefreshCallback {

    final AuthCodeFlowHandler parent;
    final SsoGetAuthCodeService.Response authResponse;

    AccessCodeResponseHandler(final AuthCodeFlowHandler parent, final SsoGetAuthCodeService.Response authResponse) {
        this.parent = parent;
        this.authResponse = authResponse;
    }

    @Override
    public final void onRefresh(final Object response) {
        final String token = ((SsoPostAccessCodeService.Response) response).getAccessCode();
        // With params {x}, the array becomes {authCode, accessCode, x}, matching templates whose
        // first two placeholders are authCode and accessCode.
        final String[] paramsArray = new String[parent.params.length + 2];
        int index = 0;
        paramsArray[index++] = this.authResponse.getAuthCode();
        paramsArray[index++] = token;
        for (String param : parent.params) {
            paramsArray[index++] = param;
        }
        final String url = SsoHtmlWidgetFlow.buildUrl(parent.flow, parent.url, paramsArray);
        ((ConsentCallbackAdapter) parent.callback).listener.onUrlReady(url);
    }

    /**
     * A failure here is reported as forwardable, unlike the auth-code step's failure.
     */
    @Override
    public final void onFailure(final ServiceError error) {
        ((ConsentCallbackAdapter) parent.callback).listener.onError(true);
    }

}
