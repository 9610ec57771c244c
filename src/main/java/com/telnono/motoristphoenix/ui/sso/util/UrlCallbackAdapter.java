/*
 * Adapts an AuthCallback to a WidgetFlowListener for the auth-code-only flows other than LOGIN,
 * and passes any built URL straight through.
 */
package com.telnono.motoristphoenix.ui.sso.util;

import com.telnono.motoristphoenix.ui.sso.util.SsoHtmlWidgetFlow.AuthCallback;
import com.telnono.motoristphoenix.ui.sso.util.SsoHtmlWidgetFlow.WidgetFlowListener;

import error.ServiceError;

final class UrlCallbackAdapter implements AuthCallback {

    final WidgetFlowListener listener;

    UrlCallbackAdapter(final WidgetFlowListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onSuccess(final String url) {
        listener.onUrlReady(url);
    }

    /**
     * Any failure, including one with a null error, becomes a non-forwardable error.
     */
    @Override
    public final void onFailure(final ServiceError error) {
        listener.onError(false);
    }

}
