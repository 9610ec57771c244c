/*
 * Adapts the migration info request to a SimpleCallback. The background step returns the wrapper
 * unchanged, and the UI step delivers it through ListenerTracker. On failure, the error response
 * is read as a SmartOnlineErrorResponse, and its status decides whether the caller gets empty data
 * or the error.
 */
package com.telnono.motoristphoenix.business.sso;

import callback.SimpleCallback;
import request2.OnlineResponseListener;
import com.telnono.motoristphoenix.service.loyalty.SmartOnlineErrorResponse;
import com.telnono.motoristphoenix.service.loyalty.getcustomerinfo.MigrationWrapper;
import app.ui.util.ListenerTracker;
import error.ServiceError;

import java.sql.SQLException;

final class MigrationInfoCallback extends OnlineResponseListener<MigrationWrapper>
{
    final SimpleCallback<MigrationWrapper> listener;

    @Override
    public final void onSuccessUi(MigrationWrapper migrationWrapper) {
        ListenerTracker.deliverData(listener, migrationWrapper);
    }

    @Override
    public final void onFailure(ServiceError error) {
        SmartOnlineErrorResponse errorResponse = (SmartOnlineErrorResponse) error.getErrorResponse();
        // Status -2501 is delivered as a null result instead of a failure
        if (errorResponse.getResponseStatus() == -2501) {
            ListenerTracker.deliverData(listener, null);
            return;
        } else {
            // Other statuses reach the listener directly, not through ListenerTracker.
            listener.onFailure(error);
        }
    }

    MigrationInfoCallback(SimpleCallback<MigrationWrapper> callback) {
        super(null);
        listener = callback;
    }

    @Override
    public final MigrationWrapper onSuccessBackground(MigrationWrapper object, Boolean fromCache) throws SQLException {
        return object;
    }
}
