/*
 * Runs once the what's-new message check returns. It starts activating the account through the SSO
 * services, and LoginCallbackAdapter routes the outcome to the handler's callback.
 */
package com.telnono.motoristphoenix.business.sso;

import error.ServiceError;
import callback.DataCallback;
import com.telnono.motoristphoenix.model.sso.SsoAccount;

final class SsoAccountSaveCallback extends DataCallback {

    final SsoAccount account;
    final SsoBusiness.SsoWhatsNewHandler handler;
    SsoAccountSaveCallback(SsoBusiness.SsoWhatsNewHandler handler, SsoAccount account) {
        this.handler = handler;
        this.account = account;
    }

    public final void onData(Object result) {
        Void ignored = (Void)result;
        SsoBusiness business = SsoBusiness.getInstance();
        LoginCallbackAdapter adapter = new LoginCallbackAdapter(this);
        business.activate(this.account, (SsoBusiness.SsoCallback)adapter);
    }

    public final void onFailure(ServiceError error) {
        // The service error is dropped, so the caller only sees the literal "Database".
        handler.callback.onError("Database");
    }
}
