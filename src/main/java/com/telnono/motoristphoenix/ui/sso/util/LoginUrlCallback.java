/*
 * Callback for the LOGIN flow that forwards the built URL only when SsoBusiness reports a current
 * account; otherwise, and on any service failure, the listener gets a non-forwardable error.
 */
package com.telnono.motoristphoenix.ui.sso.util;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.telnono.motoristphoenix.ui.sso.util.SsoHtmlWidgetFlow.AuthCallback;
import com.telnono.motoristphoenix.ui.sso.util.SsoHtmlWidgetFlow.WidgetFlowListener;

import error.ServiceError;

final class LoginUrlCallback implements AuthCallback {

    final WidgetFlowListener listener;

    LoginUrlCallback(final WidgetFlowListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onSuccess(final String url) {
        final SsoAccount response = SsoBusiness.getInstance().getAccount();
        // A null account turns a successfully built URL into an error, so the listener never
        // receives the URL.
        if (response != null) {
            listener.onUrlReady(url);
        } else {
            final ServiceError error = new ServiceError();
            listener.onError(false);
        }
    }

    @Override
    public final void onFailure(final ServiceError error) {
        listener.onError(false);
    }

}
