/*
 * First link of the profile-fetch chain. On the public-token response, it requests the user
 * profile using that response's API token and the stored client id, and hands the result to
 * SsoProfileFetchCallback. A token failure goes straight to the caller's callback.
 */
package com.telnono.motoristphoenix.business.sso;

import error.ServiceError;
import app.ui.util.ListenerTracker;
import callback.SimpleCallback;
import com.telnono.motoristphoenix.service.sso.SsoGetUserProfileService;
import com.telnono.motoristphoenix.service.sso.SsoPostPublicTokenService;
import com.telnono.motoristphoenix.service.sso.SsoServiceSingleton;
import request.UiRequestListener;

final class SsoPublicTokenCallback extends UiRequestListener {

    final String clientId;
    final SimpleCallback callback;

    SsoPublicTokenCallback(SimpleCallback callback, String clientId) {
        this.clientId = clientId;
        this.callback = callback;
    }

    public final void onSuccessUi(Object result) {
        SsoPostPublicTokenService.Response response = (SsoPostPublicTokenService.Response)result;
        SsoGetUserProfileService.Parameter parameter = new SsoGetUserProfileService.Parameter(response.getApiToken(), this.clientId);
        SsoServiceSingleton.getInstance();
        // Passing this lets the later steps reach callback and report to the original caller.
        new SsoGetUserProfileService().execute(parameter, new SsoProfileFetchCallback(this));
    }

    public final void onFailure(ServiceError error) {
        ListenerTracker.deliverFailure(callback, error);
    }
}
