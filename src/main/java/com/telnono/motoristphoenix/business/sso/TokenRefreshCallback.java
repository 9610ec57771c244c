/*
 * Handles the refresh-token response that ends a queued refresh. On success the new tokens are set
 * on the current SSO account, the account is saved and the pending requests are replayed. On
 * failure the pending requests are failed, after the account data is cleared when the refresh is
 * refused as unauthorized or returns code 400.
 */
package com.telnono.motoristphoenix.business.sso;

import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.telnono.motoristphoenix.service.sso.SsoBaseRequest;
import com.telnono.motoristphoenix.service.sso.SsoErrorWrapper;
import com.telnono.motoristphoenix.service.sso.SsoRefreshTokenService;
import error.ServiceError;

import java.sql.SQLException;

final class TokenRefreshCallback extends SsoBaseRequest
{
    /**
     * A refresh refused as unauthorized means the session is gone.
     */
    private static final Integer AUTH_ERROR_CODE = UNAUTHORIZED;

    /**
     * Empty because the background step already replays or fails the queue.
     */
    @Override
    public final void onSuccessUi(final Object object) {
    }

    @Override
    public final Object onSuccessBackground(Object object, Boolean fromCache) throws
            SQLException {
        final SsoRefreshTokenService.Response response = (SsoRefreshTokenService.Response) object;
        if (response.getAccessToken() == null || response.getRefreshToken() == null) {
            // A response missing either token fails the queue with the fixed reason "error"
            // instead of the chain's reason.
            SsoRequestQueue.failPending(parent.callback, parent.pending, "error", new ServiceError());
            return null;
        } else {
            SsoBusiness.getInstance().account.setAccessToken(response.getAccessToken());
            SsoBusiness.getInstance().account.setRefreshToken(response.getRefreshToken());
            // A failed save is ignored, so the queued requests still run with the tokens already
            // set in memory.
            try {
                SsoAccountStore.saveAccount(SsoBusiness.getInstance().account);
            } catch (SQLException e) {
                // Nothing
            }
            SsoRequestQueue.executePending(parent.pending);
            return response;
        }
    }

    @Override
    public final void onFailure(ServiceError error) {
        final Integer statusCode = error.getStatusCode();
        // The queue fails with the original error unless the status equals AUTH_ERROR_CODE, or
        // there is no status and the error response is an SsoErrorWrapper with code 400.
        if (!AUTH_ERROR_CODE.equals(statusCode) && (error.getStatusCode() != null || !(error.getErrorResponse() instanceof SsoErrorWrapper) ||
                !((SsoErrorWrapper) error.getErrorResponse()).getCode().equals(400))) {
            SsoRequestQueue.failPending(parent.callback, parent.pending, parent.reason, error);

        } else {
            // Just clear data and return this invalid request as result
            SsoBusiness.getInstance().clearAccountData(new SsoBusiness.SsoCallback() {
                @Override
                public void onSuccess(SsoAccount user) {
                    // Requests fail with a new ServiceError whether or not clearing the data
                    // succeeded.
                    SsoRequestQueue.failPending(parent.callback, parent.pending, parent.reason, new ServiceError());
                }

                @Override
                public void onError(String error) {
                    SsoRequestQueue.failPending(parent.callback, parent.pending, parent.reason, new ServiceError());
                }
            });
        }
    }

    TokenRefreshCallback(TokenRefreshChain chain) {
        parent = chain;
    }

    final TokenRefreshChain parent;
}
