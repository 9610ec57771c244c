/*
 * Handles the result of an authenticated call started for a SyncCallback. Success does nothing in
 * the background and hands null to the callback's listener on the UI side. Failure reruns
 * VehicleSyncManager.resendMissingModelReport with the callback's owner, parameter and listener,
 * passing true for a network error and false otherwise.
 */
package app.robbins.sync;

import com.cynovia.common.service.robbins.listener.RobbinsAuthAsyncServiceListener;

import app.ui.util.ListenerTracker;
import callback.RefreshListener;
import error.ServiceError;

import java.sql.SQLException;

final class AuthRetryListener extends RobbinsAuthAsyncServiceListener<Void> {
    final SyncCallback callback;

    @Override
    public final Void onSuccessBackground(Void result, Boolean cached) throws SQLException {
        return null;
    }

    AuthRetryListener(SyncCallback syncCallback, RefreshListener refreshListener) {
        super(refreshListener);
        this.callback = syncCallback;
    }

    @Override
    public final void onFailure(ServiceError serviceError) {
        boolean networkError = serviceError.isNetworkError();
        SyncCallback syncCallback = this.callback;
        if (networkError) {
            VehicleSyncManager.resendMissingModelReport(syncCallback.owner, syncCallback.param, syncCallback.listener, true);
            return;
        }
        // Only non-network errors also reach the listener as failures; a network error is left to
        // the resend call.
        VehicleSyncManager.resendMissingModelReport(syncCallback.owner, syncCallback.param, syncCallback.listener, false);
        ListenerTracker.deliverFailure(syncCallback.listener, serviceError);
    }

    @Override
    public final void onSuccessUi(Void result) {
        ListenerTracker.deliverData(this.callback.listener, null);
    }
}
