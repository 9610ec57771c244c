/*
 * Adapts the outcome of account activation for the caller held by the save callback's handler, and
 * clears stored account data first when activation fails.
 */
package com.telnono.motoristphoenix.business.sso;

import com.telnono.motoristphoenix.model.sso.SsoAccount;

final class LoginCallbackAdapter implements SsoBusiness.SsoCallback {

    final SsoAccountSaveCallback wrapper;
    LoginCallbackAdapter(SsoAccountSaveCallback wrapper) {
        this.wrapper = wrapper;
    }

    public final void onError(final String error) {
        // The caller gets the original error once clearing succeeds, or the clearing error if
        // clearing itself fails.
        SsoBusiness.getInstance().clearAccountData(new SsoBusiness.SsoCallback() {

            public final void onSuccess(SsoAccount account) {
                wrapper.handler.callback.onError(error);
            }

            public final void onError(String clearError) {
                wrapper.handler.callback.onError(clearError);
            }
        });
    }

    public final void onSuccess(SsoAccount account) {
        this.wrapper.handler.callback.onSuccess(account);
    }
}
