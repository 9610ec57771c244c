package app.robbins.sync;

import error.ServiceError;
import app.ui.util.ListenerTracker;
import callback.DataCallback;
import callback.RefreshListener;
import loyalty.lion2.LoginState;
import com.cynovia.common.model.robbins.RobbinsAuthorization;
import com.cynovia.common.service.robbins.auth.RobbinsRefreshTokenWebService;

/**
 * Loads the stored authorization and starts a token refresh with it.
 */
final class RefreshTokenCallback extends DataCallback {
    final RobbinsSyncManager owner;
    final RefreshListener listener;

    @Override
    public void onData(Object result) {
        RobbinsAuthorization authorization = (RobbinsAuthorization) result;
        RefreshListener failureListener = listener;
        // Otherwise, without an authorization or refresh token, the listener gets a generic
        // ServiceError and no request is made.
        if ((authorization == null || authorization.getRefreshToken() == null) && LoginState.isLoggedIn()) {
            // A signed-in SSO user's Robbins calls carry the SSO credentials
            // (RobbinsBaseAuthorizationParam): there is no Robbins token to refresh.
            ListenerTracker.deliverData(failureListener, new RobbinsAuthorization());
        } else if (authorization == null || authorization.getRefreshToken() == null) {
            ListenerTracker.deliverFailure(failureListener, new ServiceError());
        } else {
            authorization.getAccessToken();
            authorization.getRefreshToken();
            new RobbinsRefreshTokenWebService()
                    .execute(authorization, new RefreshAuthorizationListener(this, failureListener, authorization));
        }
    }

    RefreshTokenCallback(RobbinsSyncManager owner, RefreshListener listener) {
        this.owner = owner;
        this.listener = listener;
    }
}
