/*
 * Completes a token refresh started by RefreshTokenCallback. On the background callback, the
 * refreshed RobbinsAuthorization is stamped with the current time in milliseconds, completed from
 * the authorization that was sent, and saved through the parent's RobbinsSyncManager. The UI
 * callback only forwards it to the parent's listener, and failures go to that same listener.
 */
package app.robbins.sync;

import error.ServiceError;
import app.ui.util.ListenerTracker;
import callback.RefreshListener;
import com.cynovia.common.model.robbins.RobbinsAuthorization;
import com.cynovia.common.service.robbins.RobbinsAsyncServiceListener;

import java.sql.SQLException;

final class RefreshAuthorizationListener extends RobbinsAsyncServiceListener {
    final RefreshTokenCallback parent;
    final RobbinsAuthorization authorization;

    @Override
    public Object onSuccessBackground(Object result, Boolean cache) throws SQLException {
        RobbinsAuthorization auth = (RobbinsAuthorization) result;
        auth.setCreationDate(System.currentTimeMillis());
        // The code, client id and secret are copied from the authorization that was sent, so the
        // saved record keeps them whatever the response held.
        auth.setAuthorizationCode(authorization.getAuthorizationCode());
        auth.setClientId(authorization.getClientId());
        auth.setClientSecret(authorization.getClientSecret());
        // Saving happens here, before the UI callback, so the listener receives an authorization
        // that is already stored.
        RobbinsSyncManager.saveAuthorization(parent.owner, auth);
        return auth;
    }

    @Override
    public void onSuccessUi(Object result) {
        RobbinsAuthorization auth = (RobbinsAuthorization) result;
        ListenerTracker.deliverData(parent.listener, auth);
    }

    @Override
    public void onFailure(ServiceError error) {
        ListenerTracker.deliverFailure(parent.listener, error);
    }

    RefreshAuthorizationListener(RefreshTokenCallback parent, RefreshListener listener, RobbinsAuthorization authorization) {
        super(listener);
        this.parent = parent;
        this.authorization = authorization;
    }
}
