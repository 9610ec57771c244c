/*
 * Handles the result of the profile update sent when loyalty is activated. On success it passes
 * the same account and the caller's callback to the service's doActivationLogic, which goes on to
 * the loyalty login. On failure it logs the service out and reports an error whatever the logout's
 * outcome: the logout's own service name if the logout fails, or "SSO" if it succeeds.
 */
package com.telnono.motoristphoenix.ui.sso.util.servicetype;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.telnono.motoristphoenix.service.sso.SsoPutProfileService;

import callback.SimpleCallback;

import error.ServiceError;

final class ActivateServiceCallback extends SimpleCallback<SsoPutProfileService.SsoProfileNoContent> {
    private final SsoLoyaltyService service;
    private final SsoAccount account;
    private final SsoBusiness.SsoCallback callback;

    ActivateServiceCallback(SsoBusiness.SsoCallback callback, SsoAccount account, SsoLoyaltyService service) {
        this.service = service;
        this.account = account;
        this.callback = callback;
    }

    @Override
    public final void onResult(SsoPutProfileService.SsoProfileNoContent result) {
        service.doActivationLogic(account, callback);
    }

    @Override
    public final void onFailure(ServiceError error) {
        final SsoBusiness.SsoCallback logoutCallback = new SsoBusiness.SsoCallback() {
            @Override
            public final void onError(String serviceName) {
                callback.onError(serviceName);
            }

            @Override
            public final void onSuccess(SsoAccount ssoAccount) {
                callback.onError("SSO");
            }
        };
        service.logout(logoutCallback);
    }
}
