package com.cynovia.common.ui.melveto;

import android.widget.Toast;

import com.cynovia.common.T;

import callback.DataCallback;

import error.ServiceError;

/**
 * Reacts only to a failed delete: it puts the vehicle, which the confirmation already took off the
 * list, back on the adapter and shows a generic error. Success needs no extra work here.
 */
final class DeleteVehicleCallback extends DataCallback<Void> {
    final DeleteVehicleDialogListener listener;
    @Override
    public final void onStart() {
    }
    @Override
    public final void onData(Void data) {
    }
    @Override
    public final void onFinish() {
    }
    @Override
    public final void onFailure(ServiceError error) {
        MelveToVehicleListActivity.getVehicleAdapter(listener.activity).addVehicle(listener.vehicle);
        Toast.makeText(listener.activity, T.generalAlerts.textAlertUnknownError, Toast.LENGTH_SHORT).show();
    }
    DeleteVehicleCallback(DeleteVehicleDialogListener listener) {
        super();
        this.listener = listener;
    }
}
