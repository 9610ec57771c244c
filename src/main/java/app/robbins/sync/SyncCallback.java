package app.robbins.sync;

import com.cynovia.common.service.robbins.param.RobbinsReportMissingModelParam;
import com.cynovia.common.service.robbins.vehicle.PostReportRobbinsMissingModelWebService;

import app.ui.util.ListenerTracker;
import callback.RefreshListener;
import callback.SimpleCallback;
import error.ServiceError;

/**
 * Sends a missing model report once an authorization is at hand. Without one the report is queued
 * for a later resend and the failure still goes to the caller.
 */
final class SyncCallback extends SimpleCallback {
    final VehicleSyncManager owner;
    final RobbinsReportMissingModelParam param;
    final RefreshListener listener;

    SyncCallback(VehicleSyncManager owner, RobbinsReportMissingModelParam param, RefreshListener listener) {
        this.owner = owner;
        this.param = param;
        this.listener = listener;
    }

    @Override
    public final void onFailure(ServiceError error) {
        VehicleSyncManager.resendMissingModelReport(owner, param, listener, false);
        ListenerTracker.deliverFailure(listener, error);
    }

    @Override
    public final void onResult(Object object) {
        new PostReportRobbinsMissingModelWebService().execute(param, new AuthRetryListener(this, listener));
    }
}
