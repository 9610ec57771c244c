/*
 * Runs a consents update as two requests. This listener receives a public token, then calls the
 * consents service with that API token, the account uid and the consents wrapper. The final result
 * or any failure reaches the RefreshCallback given at construction, through ConsentsFetchCallback
 * for the second request.
 */
package com.telnono.motoristphoenix.business.sso;

import callback.RefreshCallback;
import com.telnono.motoristphoenix.model.sso.SsoConsentsWrapper;
import request.UiRequestListener;
import com.telnono.motoristphoenix.service.sso.SsoConsentsService;
import com.telnono.motoristphoenix.service.sso.SsoPostPublicTokenService;
import com.telnono.motoristphoenix.service.sso.SsoServiceSingleton;
import app.ui.util.ListenerTracker;
import error.ServiceError;

final class ConsentsUpdateChain extends UiRequestListener<SsoPostPublicTokenService.Response>
{
    @Override
    public final void onSuccessUi(final SsoPostPublicTokenService.Response object) {

        SsoServiceSingleton.getInstance();
        final SsoConsentsService consentsWs = new SsoConsentsService();
        // The callback gets this chain so it can reach the same listener.
        consentsWs.execute(new SsoConsentsService.ConsentsRequest(object.getApiToken(), uid, consentsWrapper), new ConsentsFetchCallback(ConsentsUpdateChain.this));
    }

    @Override
    public final void onFailure(ServiceError error) {
        super.onFailure(error);
        ListenerTracker.deliverFailure(listener, error);
    }

    ConsentsUpdateChain(SsoConsentsWrapper wrapper, RefreshCallback refreshCallback, String accountUid) {
        super();
        uid = accountUid;
        consentsWrapper = wrapper;
        listener = refreshCallback;
    }

    final String uid;
    final SsoConsentsWrapper consentsWrapper;
    final RefreshCallback listener;
}
