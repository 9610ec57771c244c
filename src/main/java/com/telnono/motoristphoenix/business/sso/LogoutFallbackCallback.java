/*
 * Chains service logouts: each success moves SsoBusiness on to the next service, and any error
 * ends the chain.
 */
package com.telnono.motoristphoenix.business.sso;

import com.telnono.motoristphoenix.model.sso.SsoAccount;

final class LogoutFallbackCallback implements SsoBusiness.SsoCallback {

    final SsoBusiness.SsoCallback callback;
    final SsoBusiness business;
    LogoutFallbackCallback(SsoBusiness business, SsoBusiness.SsoCallback callback) {
        this.business = business;
        this.callback = callback;
    }

    public final void onError(String error) {
        // An error still reports success with a null account and skips logging out the remaining
        // services.
        this.callback.onSuccess(null);
    }

    public final void onSuccess(SsoAccount account) {
        SsoBusiness.logoutNext(this.business, this.callback);
    }
}
