/*
 * Decides whether to show the reminder tip dialog for VehicleDetailsActivity. onData shows it when
 * the fetched Boolean is false, and onFailure also shows it. Only a true result suppresses the
 * dialog.
 */
package com.telnono.motoristphoenix.ui.migaragecvp.melveto;

import callback.DataCallback;
import error.ServiceError;

final class ReminderTipCallback extends DataCallback
{
    final VehicleDetailsActivity activity;

    @Override
    public final void onData(Object data) {
        if (!(Boolean) data) {
            VehicleDetailsActivity.showLoadingDialog(activity);
        }
    }

    @Override
    public final void onFailure(ServiceError error) {
        VehicleDetailsActivity.showLoadingDialog(activity);
    }

    ReminderTipCallback(VehicleDetailsActivity activity) {
        super();
        this.activity = activity;
    }
}
