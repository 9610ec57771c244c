/*
 * First step of a queued token refresh. It receives the public token, then requests new access and
 * refresh tokens using that API token and the account's stored refresh token. The result goes to
 * TokenRefreshCallback, which reaches the pending list, reason and original callback through this
 * object.
 */
package com.telnono.motoristphoenix.business.sso;

import com.cynovia.mgcommon.webservice.ResponseHandler;
import request.UiRequestListener;
import com.telnono.motoristphoenix.service.sso.SsoBaseRequest;
import com.telnono.motoristphoenix.service.sso.SsoErrorWrapper;
import com.telnono.motoristphoenix.service.sso.SsoPostPublicTokenService;
import com.telnono.motoristphoenix.service.sso.SsoRefreshTokenService;
import com.telnono.motoristphoenix.service.sso.SsoServiceSingleton;
import error.ServiceError;

import java.util.ArrayList;
import java.util.List;

final class TokenRefreshChain extends UiRequestListener<SsoPostPublicTokenService.Response>
{
    @Override
    public final void onSuccessUi(final SsoPostPublicTokenService.Response object) {
        SsoServiceSingleton.getInstance();
        ResponseHandler<Object, SsoRefreshTokenService.Response, SsoErrorWrapper> refreshTokenWs = new SsoRefreshTokenService();
        SsoBusiness.getInstance().account.getAccessToken();
        refreshTokenWs.execute(new SsoRefreshTokenService.Parameter(object.getApiToken(),
                SsoBusiness.getInstance().account.getRefreshToken()), new TokenRefreshCallback(TokenRefreshChain.this));
    }

    @Override
    public final void onFailure(ServiceError error) {
        ServiceError se = new ServiceError();
        // A public-token failure fails every pending request with a new ServiceError, and the
        // received error is not passed on.
        SsoRequestQueue.failPending(callback, pending, reason, se);
    }

    TokenRefreshChain(SsoBaseRequest baseRequest, String errorType, ArrayList requests) {
        super();
        pending = requests;
        callback = baseRequest;
        reason = errorType;
    }

    final SsoBaseRequest callback;
    final String reason;
    /**
     * This is the queue's own pending list object, not a copy, so requests enqueued later are
     * included.
     */
    final List pending;
}
