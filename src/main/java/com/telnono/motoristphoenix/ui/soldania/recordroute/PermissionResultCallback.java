/*
 * Handles an asynchronous yes/no result. A false result shows the first-journey alert, with a
 * dismiss listener bound back to this callback. A true result does nothing. A failure goes to the
 * error's own handle method.
 */
package com.telnono.motoristphoenix.ui.soldania.recordroute;

import callback.DataCallback;

import com.cynovia.common.util.AlertDialogBuilder;

import soldania.dialogs.FirstJourneyAlert;

import error.ServiceError;

final class PermissionResultCallback extends DataCallback<Object> {
    final SoldaniaNewRouteActivity activity;

    @Override
    public final void onData(Object result) {
        // The result must be a Boolean: a null would throw when unboxed, and any other type throws
        // ClassCastException.
        if (!((Boolean) result).booleanValue()) {
            AlertDialogBuilder alert = new FirstJourneyAlert(activity);
            alert.setDismissListener(new PermissionAlertDismissListener(this));
            alert.show();
        }
    }

    PermissionResultCallback(SoldaniaNewRouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(ServiceError serviceerror) {
        serviceerror.handle();
    }
}
